package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * A ViewModelProvider over an owner's store and factory, as the setup screens build it; get finds
 * or makes the view model under a key.
 */
class ViewModelProviderHelper(private val provider: ViewModelProvider) {

    fun get(modelClass: KClass<out ViewModel>, key: String): ViewModel = provider.get(key, modelClass.java)

    companion object {
        /** name is the factory's parameter name and extras the owner's creation extras: neither is needed here. */
        @JvmStatic
        fun create(
            factory: ViewModelProvider.Factory,
            name: String,
            store: ViewModelStore,
            defaultFactory: ViewModelProvider.Factory,
            extras: Any?
        ): ViewModelProviderHelper = ViewModelProviderHelper(ViewModelProvider(store, factory))
    }
}

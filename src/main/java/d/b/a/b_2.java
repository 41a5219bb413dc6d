package d.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide under the short name some files use: c = with, then a(model) = load and a(view) = into.
 */
public class b_2 {
    public static Request c(Context context) {
        return new Request(com.bumptech.glide.Glide.with(context));
    }

    /** A RequestManager: a = load. */
    public static final class Request {
        private final RequestManager manager;

        Request(RequestManager manager) {
            this.manager = manager;
        }

        public Load a(Object model) {
            return new Load(manager.load(model));
        }
    }

    /** A RequestBuilder: a = into. */
    public static final class Load {
        private final RequestBuilder<?> builder;

        Load(RequestBuilder<?> builder) {
            this.builder = builder;
        }

        public void a(ImageView view) {
            builder.into(view);
        }
    }
}

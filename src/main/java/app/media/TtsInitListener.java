/*
 * When the engine finishes starting, sets its language and then lets the queue speak directly.
 */
package app.media;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** The voice engine is up: it speaks the chosen language (language) and the queue may use it. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ItemQueue queue;
    public final String language;

    public TtsInitListener(ItemQueue queue, String language) {
        this.queue = queue;
        this.language = language;
    }

    @Override
    public void onInit(int status) {
        // On failure, or if the queue has no engine, isSpeaking stays false and texts keep waiting
        // in items.
        if (status != TextToSpeech.SUCCESS || queue.tts == null) {
            return;
        }
        // A locale already set on the queue wins over the language string.
        int result = queue.tts.setLanguage(queue.locale != null ? queue.locale : new Locale(language));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            // Falls back to English when the wanted language is missing or unsupported, and speech
            // is enabled either way.
            queue.tts.setLanguage(Locale.ENGLISH);
        }
        queue.isSpeaking = true;
    }
}

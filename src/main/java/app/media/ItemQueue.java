/*
 * Holds texts until TtsInitListener sets isSpeaking. After that, texts go straight to tts with
 * utterance ids that keep increasing.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The workout's voice: texts to say, in order, through TextToSpeech (tts, in locale). speak says a
 * text at once, dropping what was queued; addToQueue says it after the rest. Until the engine is
 * ready (isSpeaking stays false) texts wait in items, and runnable, posted on handler, hands them
 * over once it is.
 */
public final class ItemQueue {
    /**
     * Set true only by TtsInitListener once a language is set. While false, speak and addToQueue
     * only store texts.
     */
    public boolean isSpeaking;
    public Runnable runnable;
    public Handler handler;
    public Context context;
    public ArrayList<Object> items;
    public MediaPlayer mediaPlayer;
    /**
     * The next utterance id suffix: ids run item0, item1 and so on, and never repeat within this
     * queue.
     */
    public int index;
    /**
     * The index into items that playCurrent reads; speak resets it to 0.
     */
    public int position;
    public TextToSpeech tts;
    public Locale locale;

    public void speak(String text) {
        // Clearing first drops the texts still waiting for the engine, just as QUEUE_FLUSH drops
        // queued speech once the engine is ready.
        items.clear();
        position = 0;
        if (isSpeaking) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "item" + index++);
        } else {
            items.add(text);
        }
    }

    public void addToQueue(String text) {
        if (isSpeaking) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, "item" + index++);
        } else {
            items.add(text);
        }
    }

    /** Says the item at position, after what is being said. */
    public void playCurrent() {
        if (position < items.size()) {
            // Neither checks isSpeaking nor advances position, so moving position is up to the
            // caller. Past the end, it does nothing.
            tts.speak(String.valueOf(items.get(position)), TextToSpeech.QUEUE_ADD, null, "item" + index++);
        }
    }
}

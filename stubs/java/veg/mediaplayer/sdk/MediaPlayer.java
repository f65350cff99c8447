// Stand-in for the VXG RTSP player (veg.mediaplayer.sdk.MediaPlayer, proprietary, not served by any
// registry): a plain View that keeps the player state and reports through MediaPlayerCallback. It
// does not decode video: every Open is reported as failed (status 103); closing a session that is
// still opening reports it ended (status 16), as the caller expects from a close.
package veg.mediaplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;

public class MediaPlayer extends FrameLayout {

    public enum PlayerState {
        Opening, Opened, Started, Paused, Stopped, Closing, Closed
    }

    public interface MediaPlayerCallback {
        int Status(int status);

        int OnReceiveData(ByteBuffer data, int length, long presentationTime);
    }

    private static final int STATUS_ENDED = 16;
    private static final int STATUS_OPEN_FAILED = 103;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerState state = PlayerState.Closed;
    private MediaPlayerCallback callback;
    private int session;

    public MediaPlayer(Context context, boolean useSurface) {
        super(context);
    }

    public PlayerState getState() {
        return state;
    }

    public void Open(String url, int connectionProtocol, int detectionTime, int bufferingTime, int decoderType,
                     int rendererType, int synchroEnable, int synchroNeedDropVideoFrames, int enableColorVideo,
                     int aspectRatio, int connectionTimeout, int decodersCount, MediaPlayerCallback callback) {
        final int opened = ++session;
        this.callback = callback;
        state = PlayerState.Opening;
        handler.post(() -> {
            if (opened == session && state == PlayerState.Opening) {
                state = PlayerState.Closed;
                callback.Status(STATUS_OPEN_FAILED);
            }
        });
    }

    public void Close() {
        boolean wasOpen = state == PlayerState.Opening || state == PlayerState.Opened || state == PlayerState.Started;
        session++;
        state = PlayerState.Closed;
        final MediaPlayerCallback closed = callback;
        if (wasOpen && closed != null) {
            handler.post(() -> closed.Status(STATUS_ENDED));
        }
    }

    public void Stop() {
        session++;
        state = PlayerState.Stopped;
    }

    public int AudioGetCount() {
        return 0;
    }
}

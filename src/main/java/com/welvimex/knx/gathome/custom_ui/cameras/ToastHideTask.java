/*
 * Timer task that fades out a CameraWidget's toast label; it runs on the timer thread and posts
 * the 300 ms fade back to the widget's view queue.
 */
package com.welvimex.knx.gathome.custom_ui.cameras;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.TimerTask;

class ToastHideTask extends TimerTask {

    final CameraWidget owner;

    ToastHideTask(CameraWidget owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.post(() -> YoYo
                .with(Techniques.FadeOut)
                .duration(300)
                .playOn(owner.toastLbl));
    }
}

/*
 * Keeps an ordered list of column views inside a horizontal LinearLayout and animates them as
 * columns are pushed and popped, so that at most getMaxColumns() of them stay in view. Adding a
 * column past that limit shifts the older ones left and gives the new one a negative left margin.
 * Removing one while over the limit slides the remaining ones back in. The columns list and the
 * container's children are changed together, and bulk removals chain through completion callbacks
 * so each fade-out finishes before the next removal starts. Every animation here runs for 200 ms
 * through the YoYo library.
 */
package com.welvimex.knx.gathome.columns;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.util.BlockSequencer;
import com.welvimex.knx.gathome.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ColumnManager {

    private static final String TAG = ColumnManager.class.getSimpleName();

    /**
     * Signals the end of an asynchronous column operation; several removal methods also invoke it
     * straight away when they have no column to remove.
     */
    public interface CompletionCallback {
        void completion();
    }

    private Activity activity = null;
    private LinearLayout container;
    /**
     * Stays 2 because nothing in this class assigns it again; every overflow calculation reads it
     * through getMaxColumns().
     */
    private int maxColumns = 2;
    // keep references inside the GUI object
    private List<FrameLayout> columns = new ArrayList<>();

    public ColumnManager(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Returns the field itself, so a caller that adds or removes entries bypasses the container
     * and the animations.
     */
    public List<FrameLayout> getColumns() {
        return columns;
    }

    /**
     * Removes every column whose position is index or greater through BlockSequencer. Each
     * matching column is faded out by removeColumn, and the sequencer is continued only from that
     * column's completion, so removals run one after another with perBlockCallback fired after
     * each. Columns before index are skipped with nextBlock(false, null). With an empty list, or
     * an index at or past the size, nothing is animated and onComplete runs at once. Example: with
     * four columns and index 2, columns 2 and 3 are removed and columns 0 and 1 stay.
     */
    public void removeColumnsFromWithCallback(int index, CompletionCallback perBlockCallback, CompletionCallback onComplete) {
        if (columns != null && columns.size() > 0) {
            if (columns.size() > index) {
                BlockSequencer.runBackward((element, index1, onContinue) -> {
                    if (index1 >= index) {
                        removeColumn((FrameLayout) element, () -> {
                            if (perBlockCallback != null)
                                perBlockCallback.completion();
                            onContinue.nextBlock(true, null);
                        });
                    } else {
                        onContinue.nextBlock(false, null);
                    }
                }, columns, error -> {
                    if (onComplete != null)
                        onComplete.completion();
                });
            } else {
                if (onComplete != null)
                    onComplete.completion();
            }
        } else {
            if (onComplete != null)
                onComplete.completion();
        }
    }

    public void removeColumnsFrom(int index, CompletionCallback onComplete) {
        removeColumnsFromWithCallback(index, null, onComplete);
    }

    public void appendColumn(FrameLayout col) {
        addColumn(col, false);
    }

    /**
     * The column joins the list before the overflow check, so columns.size() already counts it.
     * Its left margin is the first-column or other-column dimension. When the list now exceeds the
     * maximum, the width plus other-column margin of each column that no longer fits is
     * subtracted, and the visible columns are shifted left. Example: with a maximum of 2, adding a
     * third column subtracts column 0's width plus one margin.
     */
    public void addColumn(FrameLayout col, boolean first) {
        columns.add(col);

        int leftMargin = ViewUtils.convertDimension((int) activity.getResources().getDimension(!first ? R.dimen.column_others_margin_left : R.dimen.column_first_margin_left), activity);

        if (columns.size() > getMaxColumns()) {
            // the new column starts left of its place by the width of the columns scrolled out
            int widthNeedRemove = 0;
            for (int i = 0; i < columns.size() - getMaxColumns(); i++)
                widthNeedRemove += columns.get(i).getWidth() + ViewUtils.convertDimension((int) activity.getResources().getDimension(R.dimen.column_others_margin_left), activity);

            leftMargin -= widthNeedRemove;

            // runOnUiThread runs this at once on the UI thread or queues it from another thread;
            // either way the list already holds the new column, which shiftColumnsLeft leaves out.
            activity.runOnUiThread(this::shiftColumnsLeft);
        }

        // The view is added before its layout params are read, since addView gives the child
        // LinearLayout.LayoutParams when it lacks suitable ones, which the cast below expects.
        container.addView(col);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) col.getLayoutParams();
        params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        col.setLayoutParams(params);

        activity.runOnUiThread(() -> fadeInColumn(col));
    }

    public void addFirstColumn(FrameLayout col) {
        addColumn(col, true);
    }

    /**
     * Fades the column out while moving it 15 px left. Only when that animation ends is the column
     * dropped from the list and the container, and then onComplete runs. If the list held more
     * than the maximum before the removal, the new first column fades in from the left and each
     * later one slides back from a negative offset, reversing the slide-out done by
     * shiftColumnsLeft.
     */
    public void removeColumn(FrameLayout col, CompletionCallback onComplete) {
        YoYo.with(new FadeOutSlideAnimation())
                .duration(200L)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator propertyAnimator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator propertyAnimator) {
                        Log.d(TAG, "back animation cancelled");
                    }

                    @Override
                    public void onAnimationEnd(Animator propertyAnimator) {
                        Log.d(TAG, "back animation end");

                        int prevColumnsSize = columns.size();

                        columns.remove(col);
                        container.removeView(col);

                        // The size is read before removal: with a maximum of 2, removing one of
                        // three columns leaves two, and the first of them, faded out earlier by
                        // shiftColumnsLeft, is shown again.
                        if (prevColumnsSize > getMaxColumns()) {
                            YoYo.with(Techniques.FadeInLeft)
                                    .duration(200L)
                                    .playOn(columns.get(0));

                            // The offset for column i is the width of column i - 1 plus i times
                            // the other-column margin, applied as a starting translation that
                            // eases back to 0.
                            for (int i = 1; i < columns.size(); i++)
                                YoYo.with(new SlideInAnimation(columns.get(i - 1).getWidth() + ViewUtils.convertDimension((int) activity.getResources().getDimension(R.dimen.column_others_margin_left), activity) * i))
                                        .duration(200L)
                                        .playOn(columns.get(i));
                        }

                        if (onComplete != null)
                            onComplete.completion();
                    }

                    @Override
                    public void onAnimationRepeat(Animator propertyAnimator) {
                    }
                })
                .playOn(col);
    }

    public void removeLastColumn(CompletionCallback onComplete) {
        if (columns != null && columns.size() > 0)
            removeColumn(columns.get(columns.size() - 1), onComplete);
        else if (onComplete != null)
            onComplete.completion();
    }

    /**
     * Removes every column after col; when col is not in the list, nothing is removed and
     * onComplete is not invoked.
     */
    public void removeColumnsAfter(FrameLayout col, CompletionCallback onComplete) {
        if (columns != null) {
            int idx = columns.indexOf(col);
            if (idx >= 0 && idx < columns.size())
                removeColumnsFrom(idx + 1, onComplete);
        }
    }

    public int getMaxColumns() {
        return maxColumns;
    }

    public void slideLastColumnInDeferred(FrameLayout col) {
        postSlideLastColumnIn(col, false);
    }

    /**
     * Post to next activity main loop the slide of last column.
     *
     * @param col       column to add on UI
     * @param immediate not used
     */
    public void postSlideLastColumnIn(FrameLayout col, boolean immediate) {
        activity.runOnUiThread(() -> slideLastColumnIn(col));
    }

    /**
     * Requires at least one column, since columns.get throws on an empty list. The current last
     * column and its layout params are captured before animating, so the incoming col takes over
     * the same margins. When the fade-out ends, the old last column leaves both the list and the
     * container, and col is appended in its place and fades in.
     */
    private void slideLastColumnIn(FrameLayout col) {
        FrameLayout lastColumn = columns.get(columns.size() - 1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lastColumn.getLayoutParams();
        YoYo.with(new FadeOutSlideAnimation())
                .duration(200L)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator propertyAnimator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator propertyAnimator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator propertyAnimator) {
                        activity.runOnUiThread(() -> {
                            columns.remove(lastColumn);
                            container.removeView(lastColumn);

                            col.setLayoutParams(params);
                            columns.add(col);
                            container.addView(col);

                            YoYo.with(new FadeInSlideAnimation())
                                    .duration(200L)
                                    .playOn(col);
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animator propertyAnimator) {
                    }
                })
                .playOn(col);
    }

    /**
     * Column 0 fades out to the left, and columns 1 up to size - 2 translate left by the preceding
     * column's width plus i margins. The last column, the one just added by addColumn, is left out
     * because fadeInColumn animates it separately.
     */
    private void shiftColumnsLeft() {
        YoYo.with(Techniques.FadeOutLeft)
                .duration(200L)
                .playOn(columns.get(0));

        for (int i = 1; i < columns.size() - 1; i++)
            YoYo.with(new SlideOutAnimation(columns.get(i - 1).getWidth() + ViewUtils.convertDimension((int) activity.getResources().getDimension(R.dimen.column_others_margin_left), activity) * i))
                    .duration(200L)
                    .playOn(columns.get(i));
    }

    private void fadeInColumn(FrameLayout col) {
        YoYo.with(new FadeInSlideAnimation())
                .duration(200L)
                .playOn(col);
    }

    /**
     * Fades a view from opaque to transparent while moving it 15 px to the left.
     */
    private class FadeOutSlideAnimation extends BaseViewAnimator {
        @Override
        protected void prepare(View target) {
            int translationEnd = -15;
            getAnimatorAgent().playTogether(
                    ObjectAnimator.ofFloat(target, "alpha", 1.0F, 0.0F),
                    ObjectAnimator.ofFloat(target, "translationX", 0.0F, translationEnd));
        }
    }

    /**
     * Starts a view transparent and 15 px left of its place, then settles it at full opacity on
     * translation 0.
     */
    private class FadeInSlideAnimation extends BaseViewAnimator {
        @Override
        protected void prepare(View target) {
            int translationFrom = -15;
            getAnimatorAgent().playTogether(
                    ObjectAnimator.ofFloat(target, "alpha", 0.0F, 1.0F),
                    ObjectAnimator.ofFloat(target, "translationX", translationFrom, 0.0F));
        }
    }

    /**
     * Moves a view from its place to offset pixels to the left; the translation stays there after
     * the animation ends.
     */
    private class SlideOutAnimation extends BaseViewAnimator {

        private int offset = 0;

        public SlideOutAnimation(int offset) {
            this.offset = offset;
        }

        @Override
        protected void prepare(View target) {
            getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "translationX", 0.0F, -offset));
        }
    }

    /**
     * Starts a view offset pixels to the left and brings it back to translation 0, the inverse of
     * SlideOutAnimation.
     */
    private class SlideInAnimation extends BaseViewAnimator {

        private int offset = 0;

        public SlideInAnimation(int offset) {
            this.offset = offset;
        }

        @Override
        protected void prepare(View target) {
            getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "translationX", -offset, 0.0F));
        }
    }

}

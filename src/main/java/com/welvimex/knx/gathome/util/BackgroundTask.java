/*
 * Runs a Runnable on its own thread, then runs the Runnables queued with addAction on the main
 * thread through App's handler. chain queues the start of a further task, so tasks run one after
 * another. The running task is kept in a ThreadLocal, so code inside the action can call the
 * static publishProgress, setResult and cancelAll without a reference to the task. The runWith
 * factories first show a non-cancelable ProgressDialog, then start the task and queue the dialog's
 * dismissal. Once the queue is drained it becomes null, and addAction then runs any new action at
 * once.
 */
package com.welvimex.knx.gathome.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.welvimex.knx.gathome.App;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Task in background eseguito su un thread a parte per scaricare l'interfaccia utente.
 * Al termine del task le azioni accodate vengono eseguite sul thread principale tramite handler;
 * con chain si accoda un nuovo task che parte al termine di quello corrente.
 */
public class BackgroundTask extends Thread {
    private static final String TAG = BackgroundTask.class.getSimpleName();
    /**
     * viene attivata alla partenza del task
     */
    boolean 											started;
    Runnable                                            action;
    /**
     * una coda di azioni da eseguire sul thread principale al termine del task
     */
    Queue<Runnable>                                     actions = new LinkedList<Runnable>();
    ProgressDialog                                      dialog;
    /**
     * il risultato impostato dal task tramite setResult
     */
    Object 												result;
    /**
     * oggetto di callback per la visualizzazione del progresso:
     * vedi publishProgress
     */
    ProgressListener                                    progressListener;
    /**
     * Set by run on the task's own thread, so the static helpers find the task only when called
     * from inside its action; on other threads get returns null.
     */
    static ThreadLocal<BackgroundTask>                  currentTask   = new ThreadLocal<BackgroundTask>();

    public interface ProgressListener{
        public void reportProgress(int position);
    }

    /**
     * With startNow, the thread starts inside the constructor, before any builder call such as
     * setDialog or addAction has run.
     */
    BackgroundTask(Runnable action, boolean startNow){
        this.action = action;
        if (startNow){
            start();
        }
    }

    BackgroundTask(Runnable action){
        this(action, true);
    }

    private BackgroundTask setDialog(ProgressDialog dlg){
        this.dialog = dlg;
        return this;
    }

    public static BackgroundTask runWithProgress(Context context, int message, int size, Runnable action){
        return runWithProgressDialog(context, context.getString(message), size, action);
    }

    public static BackgroundTask runWithMessage(Context context, int message, Runnable action){
        return runWithSpinner(context, context.getString(message), action);
    }

    public static BackgroundTask runWithProgressDialog(Context context, String message, int size, Runnable action){
        ProgressDialog progress = new ProgressDialog(context);
        progress.setIndeterminate(false);
        // A size of 0 or less still gives a max of 1, so the bar has a valid range.
        progress.setMax((size <= 0) ? 1 : size);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setCancelable(false);
        progress.setMessage(message);
        progress.show();
        // newTask has already started the thread. If the action ends and the queue is drained
        // before addAction is reached, the dismissal runs at once on this thread instead of being
        // queued.
        return newTask(action)
                .setDialog(progress)
                .setProgressListener(position -> updateDialogProgress(progress, position))
                .addAction(() -> dismissWithLog(progress));
    }

    public static BackgroundTask runWithSpinner(Context context, String message, Runnable action){
        ProgressDialog progress = new ProgressDialog(context);
        progress.setIndeterminate(true);
        progress.setCancelable(false);
        progress.setMessage(message);
        progress.show();
        return newTask(action)
                .setDialog(progress)
                .addAction(() -> dismissSafely(progress));
    }

    public static void cancelAll(){
        // Only works from inside a running task; on any other thread get() is null and this
        // throws. Drops queued actions and chained tasks; the dialog dismissal is queued again.
        BackgroundTask task = currentTask.get();
        task.clearActions();
        if (task.dialog != null)
            task.addAction(() -> dismissSafely(task.dialog));
    }

    public static void publishProgress(int pos){
        BackgroundTask currentTask = BackgroundTask.currentTask.get();
        if (currentTask != null){
            if (currentTask.progressListener != null){
                // The listener is called on the main thread through the handler. Positions
                // published before a listener is set, or from a thread with no task, are dropped.
                App.getInstance().getHandler().post(() -> reportProgressTo(currentTask, pos));
            }
        }
    }

    private static void updateDialogProgress(ProgressDialog dialog, int position){
        try
        {
            dialog.setProgress(position);
        }
        catch(Exception e)
        {
            Log.w(TAG, "Errore durante il setProgress del progress dialog legato al task", e);
        }
    }

    private static void startThread(BackgroundTask task){
        task.start();
    }

    private static void reportProgressTo(BackgroundTask task, int pos){
        task.progressListener.reportProgress(pos);
    }

    public static void setResult(Object result){
        // Must be called from inside the task's action; getResult reads the value after join.
        currentTask.get().result = result;
    }

    /**
     * Ignores only the IllegalArgumentException thrown by dismiss, whereas dismissWithLog catches
     * any Exception and logs it.
     */
    private static void dismissSafely(ProgressDialog progress){
        try
        {
            progress.dismiss();
        }
        catch(IllegalArgumentException e)
        {
        }
    }

    public static BackgroundTask newTask(Runnable action){
        return new BackgroundTask(action);
    }

    private static void dismissWithLog(ProgressDialog progress){
        try
        {
            progress.dismiss();
        }
        catch(Exception e)
        {
            Log.w(TAG, "Errore durante il dismiss del progress dialog legato al task", e);
        }
    }

    private synchronized boolean isQueueEmpty(){
        return actions.isEmpty();
    }

    private synchronized Runnable pollAction(){
        return actions.poll();
    }

    private synchronized void clearActions(){
        actions.clear();
    }

    private void drainQueue(){
        // Runs on the main thread. Each action is taken under the lock but run outside it, so an
        // action may call addAction and have the new action run in the same pass; each failure is
        // logged and the loop goes on.
        while(!isQueueEmpty())
            try
            {
                final Runnable r = pollAction();
                r.run();
            }
            catch(Throwable t)
            {
                AppUtils.log(Log.ERROR, "Error executing action: " + t);
            }
        // The last check and the null assignment hold the same lock as addAction. An action added
        // meanwhile is therefore either run here or, once actions is null, run directly by
        // addAction.
        synchronized(this){
            while(!actions.isEmpty())
                try
                {
                    actions.poll().run();
                }
                catch (Throwable t)
                {
                    AppUtils.log(Log.ERROR, "Error executing action: " + t);
                }
            actions = null;
        }
    }

    public BackgroundTask setProgressListener(ProgressListener progressListener){
        this.progressListener = progressListener;
        return this;
    }

    public synchronized BackgroundTask addAction(Runnable action){
        // Null means the queue has already been drained, so the action runs immediately on the
        // calling thread.
        if (this.actions != null)
            actions.add(action);
        else
            action.run();
        return this;
    }

    public ProgressDialog getDialog()
    {
        return dialog;
    }

    public BackgroundTask chain(Runnable action){
        // The new task is created unstarted and its start is queued as an action of this one, so
        // it begins during this task's drain on the main thread, after this task's action ends.
        final BackgroundTask t = new BackgroundTask(action, false);
        addAction(() -> startThread(t));
        return t;
    }

    public BackgroundTask await(){
        try
        {
            // Blocks until the thread ends; an interrupt ends the wait early and is not rethrown.
            join();
        }
        catch(InterruptedException e)
        {
        }
        return this;
    }

    public <T> T getResult()
    {
        await();
        // An unchecked cast to the type the caller expects; a mismatch surfaces as
        // ClassCastException where the caller uses the value.
        return (T) result;
    }

    public final void run(){
        currentTask.set(this);
        synchronized(this){
            started = true;
            // Wakes any thread waiting on this task's monitor for the started flag.
            notify();
        }
        try
        {
            action.run();
        }
        finally
        {
            // Actions run when the action completes, and also when it throws.
            App.getInstance().getHandler().post(() -> this.drainQueue());
        }
    }

}

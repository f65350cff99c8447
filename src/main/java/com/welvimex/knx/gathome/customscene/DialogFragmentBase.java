package com.welvimex.knx.gathome.customscene;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.app.Fragment;

import com.welvimex.knx.gathome.R;
import de.greenrobot.event.EventBus;

/**
 * Base for fragments in this package: registers with the EventBus while started and wraps dialogs so they
 * are only built on the UI thread.
 */
public class DialogFragmentBase extends Fragment {

	protected ProgressDialog progressDialog = null;


	public static void showAlertDialog(
			Activity activity,
			String title,
			String message,
			String okLabel,
			DialogInterface.OnClickListener onClickOkButton,
			String cancelLabel,
			DialogInterface.OnClickListener onClickCancelButton
	) {
		// Dialogs must be built on the UI thread and not on a finishing activity, so callers may
		// invoke this from any thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!activity.isFinishing()) {
					AlertDialog dlg = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).create();
					// A null okLabel falls back to the generic OK string.
					String label = okLabel == null ? activity.getString(R.string.generic_ok) : okLabel;
					// The OK label goes on the negative button and the cancel label on the
					// positive one, so button placement follows that swap.
					dlg.setButton(DialogInterface.BUTTON_NEGATIVE, label, onClickOkButton);
					// With a null cancelLabel only the single OK button is shown.
					if (cancelLabel != null) {
						dlg.setButton(DialogInterface.BUTTON_POSITIVE, cancelLabel, onClickCancelButton);
					}
					dlg.show();
				}
			}
		});
	}

	/**
	 * Looks up the id in this fragment's own view, so it is usable from onViewCreated on.
	 */
	protected <T extends View> T findViewById(int id) {
		return (T)getView().findViewById(id);
	}

	/**
	 * Looks up the id in this fragment's own view: the add-action steps stack several fragments
	 * with the same ids in one container, so the whole activity would give the first one's views.
	 */
	protected <T> T findViewById2(int id) {
		return (T)getView().findViewById(id);
	}

	protected void dismissProgressDialog() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the most recently shown progress dialog is referenced, so an earlier one
				// replaced by showProgressDialog is not dismissed here.
				if (!getActivity().isFinishing() && (progressDialog != null)) {
					progressDialog.dismiss();
				}
			}
		});
	}

	protected void showProgressDialog(final String title, final String message) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!getActivity().isFinishing()) {
					// Each call creates a new dialog and overwrites the field.
					progressDialog = new ProgressDialog(getActivity());
					if (title != null) {
						progressDialog.setTitle(title);
					}
					if (message != null) {
						progressDialog.setMessage(message);
					}
					progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					progressDialog.setIndeterminate(true);
					progressDialog.show();
				}
			}
		});
	}

	public void showAlertDialog(
			String title,
			String message,
			String okLabel,
			DialogInterface.OnClickListener onClickOkButton,
			String cancelLabel,
			DialogInterface.OnClickListener onClickCancelButton
			) {
		showAlertDialog(getActivity(), title, message, okLabel, onClickOkButton, cancelLabel, onClickCancelButton);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration lasts from onStart to onStop, so events posted while stopped are not
		// delivered to this fragment.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	/**
	 * Receives every event delivered through the EventBus while registered.
	 */
	public void onEvent(Object event) {
		// to be overridden in derived classes
	}

}

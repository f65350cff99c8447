/*
 * Base class that binds one element's KNX communication objects to a state widget and an optional
 * feedback widget. The constructor picks a send and a receive comobj, hides widgets that cannot
 * work, and registers mFrameListener with App.comm; close removes it. Bus frames enter through
 * onFrameReceived, reads go through receiveState, and user changes leave through sendState. All
 * three end in postSetState, which updates the widgets on mHandler and then runs the registered
 * Actions. Subclasses supply payload parsing, reading and sending, and the Async variants run the
 * blocking work on App.pool.
 */
package com.welvimex.knx.gathome.knxtasks;

import android.os.Handler;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.KnxCommunicator;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;
import com.google.common.base.Joiner;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import tuwien.auto.calimero.GroupAddress;
import tuwien.auto.calimero.cemi.CEMILData;
import tuwien.auto.calimero.datapoint.StateDP;
import tuwien.auto.calimero.dptxlator.DPTXlator;
import tuwien.auto.calimero.dptxlator.TranslatorTypes;
import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

public abstract class AbstractStateManager<T>
{
	public static final int FEEDBACK_TIMEOUT_MS = 10000;
	public static final int MAX_RECEIVE_ATTEMPTS = 3;
	/**
	 * Shared by every manager instance; all posted widget updates go through it.
	 */
	private static HandlerManagement handlerMgmt = new HandlerManagement();
	protected T stateToSend = null;
	private GroupAddress mGroupAddressReceive;
	private GroupAddress mGroupAddressSend;
	/**
	 * Run on the handler after each posted state; a HashSet keeps no order between listeners.
	 */
	protected final Set<Action> mAfterPostSetDataActions = new HashSet<Action>();
	protected boolean mDontHide;
	protected Element mElement;
	protected Handler mHandler;
	protected Comobj mReceive;
	protected Comobj mSend;
	protected IHasState<T> mStateWidget;
	protected IHasFeedback<T> mFeedbackWidget;
	/**
	 * Kept in a field so close removes the same instance the constructor registered.
	 */
	final KnxCommunicator.IndicationHandler mFrameListener =(frame -> AbstractStateManager.this.onFrameReceived(frame));
	protected ComobjType mComobjType;
	/**
	 * Milliseconds sendState waits for feedback before reposting the feedback widget's value; zero
	 * or less disables the wait.
	 */
	protected int mFeedbackTimeout = FEEDBACK_TIMEOUT_MS;
	/**
	 * Volatile because receiveState sets it on a pool thread while notifyWidgetDetached clears it
	 * elsewhere; true stops further bus reads.
	 */
	protected volatile boolean mStateReceived;
	/**
	 * True only while a send is in progress, so onFrameReceived ignores frames arriving meanwhile.
	 */
	protected boolean mSuppressPacketParsing;
	private Timer feedbackTimeoutTimer;
	/**
	 * Last value parsed from a matching frame, null included; receiveStateAsync reposts it instead
	 * of reading the bus.
	 */
	private T lastState = null;
	protected AbstractStateManager()
	{

	}

	protected AbstractStateManager(final Element pElement, final ComobjType pComobjType, final IHasState<T> pStateWidget,
								   final IHasFeedback<T> pFeedbackWidget, boolean pDontHide)
	{
		mElement = pElement;
		mStateWidget = pStateWidget;
		mFeedbackWidget = pFeedbackWidget;
		mComobjType = pComobjType;

		// The send comobj is the first non-feedback comobj whose name equals the requested type
		// and that isToInclude accepts, or null.
		mSend = Iterables.getFirst(
				Collections2.filter(mElement.getComobj(), (Comobj comobj) ->
				{
					return comobj.getName() == pComobjType && !comobj.isIsFeedback() && isToInclude(comobj);
				}), null);

		// The receive comobj must be a feedback comobj accepted by isToInclude, matched by name
		// or, unless isFeedbackOnly, by its associated command or because the element has exactly
		// one comobj.
		mReceive = Iterables.getFirst(
				Collections2.filter(mElement.getComobj(), (Comobj comobj) ->
				{
					return (((!isFeedbackOnly()) && (comobj.getAssociatedCommand() == pComobjType
							|| (mElement.getComobj().size() == 1))) ||
							comobj.isIsFeedback() && (comobj.getName() == pComobjType)
					) && isToInclude(comobj) && comobj.isIsFeedback();
				}), null);
		mHandler = App.getInstance().getHandler();
		mDontHide = pDontHide;
		// With no send address the widget cannot control anything, so it is hidden unless
		// mDontHide.
		if (!mDontHide && (getSendGroupAddress() == null) && (mStateWidget != null))
		{
			mStateWidget.hide();
		}
		// Only a feedback widget with no receive address and no mDontHide skips the listener; its
		// feedback display is hidden instead.
		if (mDontHide || (mFeedbackWidget == null) || (getReceiveGroupAddress() != null))
		{
			AppUtils.log(DEBUG, "Adding listener for " + getClass().getSimpleName() + ": "
					+ (mElement == null ? "--" : mElement.getName()));
			App.comm.addIndicationHandler(mFrameListener);
		}
		else if (mStateWidget != null)
		{
			mStateWidget.hideFeedback();
		}
	}

	protected static String ComobjToString(Comobj comobj)
	{
		if (comobj == null)
			return "null";
		// Joins the raw group address values with commas inside brackets, for log lines.
		String res = "[ " +
				Joiner.on(", ").join(Collections2.transform(comobj.getGroupaddress(), addr -> addr.toString())) + " ]";
		return res;
	}

	public static void cancelPendingPosts()
	{
		handlerMgmt.cancelPending();
	}

	public static void resumePost()
	{
		handlerMgmt.resume();
	}

	public static void suspendPost()
	{
		handlerMgmt.suspend();
	}

	public void addPostSendDataListener(final Action<T> pListener)
	{
		mAfterPostSetDataActions.add(pListener);
	}

	public void close()
	{
		AppUtils.log(DEBUG, "Removing listener for " + getClass().getSimpleName() + ": "
				+ (mElement == null ? "--" : mElement.getName()));
		App.comm.removeIndicationHandler(mFrameListener);
	}

	public Element getElement()
	{
		return mElement;
	}

	public IHasFeedback<T> getFeedbackWidget()
	{
		return mFeedbackWidget;
	}

	protected String getKey()
	{
		// Key into App.savedObjectsStates; element id plus subclass name keeps separate saved
		// states for several managers of one element.
		return mElement.getId() + "_" + getClass().getSimpleName();
	}

	public Comobj getReceiveComobj()
	{
		return mReceive;
	}

	public GroupAddress getReceiveGroupAddress()
	{
		// Built once from the first listed address and cached; a comobj with no addresses leaves
		// it null.
		if ((mGroupAddressReceive == null) && (mReceive != null) && (mReceive.getGroupaddress().size() != 0))
		{
			mGroupAddressReceive =
					new GroupAddress(Iterables.getFirst(mReceive.getGroupaddress(), 0).intValue());
		}

		return mGroupAddressReceive;
	}

	public Comobj getSendComobj()
	{
		return mSend;
	}

	public GroupAddress getSendGroupAddress()
	{
		// Same lazy caching as the receive address, from the first address of mSend.
		if ((mGroupAddressSend == null) && (mSend != null) && (mSend.getGroupaddress().size() != 0))
		{
			mGroupAddressSend =
					new GroupAddress(Iterables.getFirst(mSend.getGroupaddress(), 0).intValue());
		}

		return mGroupAddressSend;
	}

	public IHasState<T> getStateWidget()
	{
		return mStateWidget;
	}

	public ComobjType getmComobjType()
	{
		return mComobjType;
	}

	protected abstract T internalParseFramePayload(byte[] pPayload);

	protected abstract T internalReceiveState() throws KNXFormatException, KNXTimeoutException;

	protected abstract void internalSendState() throws KNXFormatException;

	public boolean isDontHide()
	{
		return mDontHide;
	}

	public boolean isFeedbackOnly()
	{
		return false;
	}

	protected boolean isToInclude(final Comobj pComobj)
	{
		return true;
	}

	public void notifyWidgetDetached()
	{
		// The next receiveState then reads the bus again.
		mStateReceived = false;
	}

	protected void onFrameReceived(final CEMILData pFrameEvent)
	{
		// Only group-addressed write telegrams are parsed.
		if (mSuppressPacketParsing || !KnxCommunicator.isWriteApdu(pFrameEvent.getPayload())
				|| !(pFrameEvent.getDestination() instanceof GroupAddress))
		{
			return;
		}

		final GroupAddress dest = (GroupAddress)pFrameEvent.getDestination();
		final byte[] params = pFrameEvent.getPayload();
		AppUtils.log(VERBOSE, "onFrameReceived: " + AppUtils.sanitizeLine(mElement.getName()) + " - dest = " + dest + " - receive = " + 
		getReceiveGroupAddress());
		// Frames for other addresses or with fewer than two payload bytes are ignored.
		if (dest.equals(getReceiveGroupAddress()) && (params.length >= 2))
		{
			// An IllegalArgumentException from the subclass parser is dropped silently and
			// anything else is only logged, so nothing is thrown back into the communicator.
			try
			{
				AppUtils.log(DEBUG, "[I] " + AppUtils.sanitizeLine(mElement.getName()) + "::" + getClass().getSimpleName() + ": BEGIN PARSE FRAME");
				
				Object lParsedState = internalParseFramePayload(params);
				
				if (lParsedState != null)
				{
					postSetState((T)lParsedState);
				}
				// Stored even when null, so an unparsable frame makes receiveStateAsync read the
				// bus again.
				lastState = (T) lParsedState;
				AppUtils.log(DEBUG, "[I] " + AppUtils.sanitizeLine(mElement.getName()) + ": END PARSE FRAME: " + lParsedState);
			}
			catch (final IllegalArgumentException ex)
			{
			}
			catch (Throwable ex)
			{
				AppUtils.log(ERROR, "Unexpected exception in frame parsing: " + ex);
			}
		}
	}

	protected String parseToString(final byte[] pParams)
	{
		// Defaults to DPT 5.010.
		return parseToString(pParams, "5.010");
	}

	protected String parseToString(final byte[] pParams, final String pDpt)
	{
		String parsed = null;
		try
		{
			final StateDP dp = new StateDP(getReceiveGroupAddress(), "", 0, pDpt);
			final DPTXlator xlator = TranslatorTypes.createTranslator(dp.getMainNumber(), dp.getDPT());

			// A two-byte payload is decoded from index 1, where short values share a byte with the
			// command bits; longer payloads start at index 2. Example: a three-byte 5.010 payload
			// decodes its third byte.
			xlator.setData(pParams, pParams.length == 2 ? 1 : 2);
			parsed = xlator.getValue();
		}
		catch (Exception ex)
		{
			AppUtils.log(ERROR, "Error parsing payload for " + AppUtils.sanitizeLine(mElement.getName()) + ": " + ex);
		}

		// Null after any exception, which is logged.
		return parsed;
	}

	protected void postSetState(final T pState)
	{
		postSetState(pState, true);
	}

	protected void postSetState(final T pState, boolean pSetFeedbackState)
	{
		AppUtils.log(DEBUG, "[S] " + AppUtils.sanitizeLine(mElement.getName()) + " <= " + pState);
		// Null states are dropped, so a failed read never blanks the widgets.
		if (pState == null)
		{
			AppUtils.log(WARN, "[S] " + AppUtils.sanitizeLine(mElement.getName()) + " - NULL - returning");

			return;
		}

		// Any arriving state cancels the fallback timer armed by sendState.
		if (feedbackTimeoutTimer != null)
		{
			feedbackTimeoutTimer.cancel();
			feedbackTimeoutTimer = null;
		}

		// Feedback is set first, unless pSetFeedbackState is false, then the current state, then
		// each Action with this manager as sender.
		handlerMgmt.post(this, () ->
		{
			if ((mFeedbackWidget != null) && pSetFeedbackState)
			{
				mFeedbackWidget.setFeedbackState(pState);
			}
			if (mStateWidget != null)
			{
				mStateWidget.setCurrentState(pState);
			}

			for (Action a : mAfterPostSetDataActions)
			{
				a.go(AbstractStateManager.this);
			}
		});
	}

	void receiveState()
	{
		// The first call records the widget's state as a fallback; mStateWidget must be non-null
		// here.
		if (!App.savedObjectsStates.containsKey(getKey()))
		{
			App.savedObjectsStates.put(getKey(), mStateWidget.getCurrentState());
		}

		// In demo mode it reads only if the subclass supports it; otherwise only when connected,
		// with a receive address and no state read yet.
		if ((App.conf.isDemo() && supportsDemoRead()) || (App.connectSucceeded && (getReceiveGroupAddress() != null) && !mStateReceived))
		{
			try
			{
				AppUtils.log(DEBUG, "[I] " + AppUtils.sanitizeLine(mElement.getName()) + ": BEGIN RECEIVE STATE");

				if (App.conf.isDemo() || App.comm.ensureConnected())
				{
					T rcvdState = internalReceiveState();
					postSetState(rcvdState);
					// Set only after a read that did not throw, which ends the retry loop in
					// receiveStateAsync.
					mStateReceived = true;
					AppUtils.log(DEBUG, "[I] " + AppUtils.sanitizeLine(mElement.getName()) + ": END RECEIVE STATE: " + mStateWidget.getCurrentState());
				}
			}
			catch (Throwable ex)
			{
				// On failure the saved state goes back to the state widget while the feedback
				// widget keeps its value.
				postSetState((T)App.savedObjectsStates.get(getKey()), false);

				AppUtils.log(ERROR, "[I] " + AppUtils.sanitizeLine(mElement.getName()) + ": Exception: " + ex);
			}
		}
		else
		{
			// When no read is possible the saved state is shown instead.
			postSetState((T)App.savedObjectsStates.get(getKey()));
		}
	}

	public void receiveStateAsync()
	{
		AppUtils.log(INFO, "*** receive state request for: " + AppUtils.sanitizeLine(mElement.getName()));
		// A value cached from a frame is reposted without bus traffic; resetState clears it.
		if(lastState == null)
		{
			App.pool.execute(() ->
			{
				if (App.comm != null)
				{
					// Each try holds the App.comm monitor so reads from different managers do not
					// interleave; it stops once a state arrives or there is no receive comobj, so
					// three failures give three reads.
					for (int i = MAX_RECEIVE_ATTEMPTS; i > 0; i--)
					{
						AppUtils.log(INFO, "** Group Read from " + ComobjToString(mReceive) + "; type = " +
								this.getClass().getName());
						synchronized (App.comm)
						{
							receiveState();
						}
						if (mStateReceived || mReceive == null)
							break;
						else
						{
							AppUtils.log(WARN, "!! Retry Group Read from " + ComobjToString(mReceive));
						}
					}
				}
			});
		}
		else
		{
			postSetState(lastState);
		}
	}

	public void removePostSendDataListener(final Action<T> pListener)
	{
		mAfterPostSetDataActions.remove(pListener);
	}

	public void resetState()
	{
		lastState = null;
	}

	void sendState()
	{
		// Skipped when not connected, when there is no send address and hiding is allowed, with no
		// state widget, or when neither a valid license nor demo control covers the element.
		if (!App.connectSucceeded || ((isDontHide() == false) && (getSendGroupAddress() == null)) ||
				(mStateWidget == null)
				|| (!App.licenseValid && !App.isControllableInDemoMode(mElement)))
		{
			if (mStateWidget != null)
			{
				AppUtils.log(INFO, "Saved state " + mStateWidget.getCurrentState() + " for " + AppUtils.sanitizeLine(mElement.getName()));
				// The unsent value is still saved, and shown directly when no feedback can confirm
				// it.
				App.savedObjectsStates.put(getKey(), mStateWidget.getCurrentState());

				if (getReceiveGroupAddress() == null)
				{
					postSetState(mStateWidget.getCurrentState());
				}
			}
			AppUtils.log(WARN, "sendState to non-controllable element: " + AppUtils.sanitizeLine(mElement.getName()));

			return;
		}
		try
		{
			// Saved first so receiveState can fall back to it.
			App.savedObjectsStates.put(getKey(), mStateWidget.getCurrentState());
			mSuppressPacketParsing = true;
			AppUtils.log(DEBUG, "[I] " + AppUtils.sanitizeLine(mElement.getName()) + ": BEGIN SEND STATE " + mStateWidget.getCurrentState());

			App.comm.ensureConnected();
			internalSendState();
			AppUtils.log(DEBUG, "[I] " + AppUtils.sanitizeLine(mElement.getName()) + ": END SEND STATE " + mStateWidget.getCurrentState());

			mSuppressPacketParsing = false;
			// notifySent touches the widget, so it runs on the handler thread.
			mHandler.post(() ->
			{
				mStateWidget.notifySent();
			});

			// Without a receive address no feedback will come, so the sent value is shown at once.
			if (getReceiveGroupAddress() == null)
			{
				postSetState(mStateWidget.getCurrentState());
			}
			else if (mFeedbackWidget != null)
			{
				if (feedbackTimeoutTimer != null)
				{
					feedbackTimeoutTimer.cancel();
				}
				// Arms a one-shot fallback: with no state within mFeedbackTimeout (10000 ms by
				// default) the feedback widget's last value is reposted, reverting the widget.
				if (mFeedbackTimeout > 0)
				{
					feedbackTimeoutTimer = new Timer();
					feedbackTimeoutTimer.schedule(new TimerTask()
					{
						@Override
						public void run()
						{
							postSetState(mFeedbackWidget.getFeedbackState());
						}
					}, mFeedbackTimeout);
				}
			}
		}
		catch (Throwable ex)
		{
			// Reset on failure as well, or frames would stay ignored.
			mSuppressPacketParsing = false;
			AppUtils.log(ERROR, "Exception in sendState(" + AppUtils.sanitizeLine(mElement.getName()) + "): " + ex);
		}
	}

	public void sendStateAsync()
	{
		// Sending blocks, so it runs on the pool.
		App.pool.execute(() ->
		{
			sendState();
		});
	}

	public void setFeedbackWidget(final IHasFeedback<T> pFeedbackWidget)
	{
		mFeedbackWidget = pFeedbackWidget;
	}

	public void setStateToSend(T pState)
	{
		stateToSend = pState;
	}

	public void setStateWidget(final IHasState<T> pStateWidget)
	{
		mStateWidget = pStateWidget;
		// Applies the constructor's hiding rules to a widget attached later; feedback is hidden
		// only when a feedback widget exists but no receive address.
		if (!mDontHide && (getSendGroupAddress() == null) && (pStateWidget != null))
		{
			pStateWidget.hide();
		}
		if (!mDontHide && (mFeedbackWidget != null) && (getReceiveGroupAddress() == null) && (pStateWidget != null))
		{
			pStateWidget.hideFeedback();
		}
	}

	protected boolean supportsDemoRead()
	{
		return false;
	}

	@Override
	public String toString()
	{
		return "[" + getClass().getSimpleName() + ":" + System.identityHashCode(this) + "/" +
				AppUtils.sanitizeLine(mElement.getName()) + "]";
	}

	/**
	 * Callback run on the handler thread after each posted state, given the manager that posted
	 * it.
	 */
	public static interface Action<T>
	{
		void go(AbstractStateManager<T> pSender);
	}

	/**
	 * Posts to each manager's Handler under one shared monitor; suspend, resume and cancelPending
	 * set flags and wake threads waiting on that monitor.
	 */
	static class HandlerManagement
	{
		static Map<AbstractStateManager, Runnable> waitingSet = new HashMap<>();
		boolean mCancelPending;
		boolean mSuspendPost;

		public synchronized void cancelPending()
		{
			// Cancelling has effect only while posting is suspended.
			if (mSuspendPost)
			{
				mCancelPending = true;

				notifyAll();
			}
		}

		public synchronized void post(final AbstractStateManager pMgr, final Runnable pRun)
		{
			pMgr.mHandler.post(pRun);
		}

		public synchronized void resume()
		{
			mCancelPending = false;
			mSuspendPost = false;

			notifyAll();
		}

		public synchronized void suspend()
		{
			mSuspendPost = true;
		}
	}
}

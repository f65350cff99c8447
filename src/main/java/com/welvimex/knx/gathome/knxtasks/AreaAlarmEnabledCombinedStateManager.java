/*
 * Presents several EnableAlarmStateManager children as one Boolean alarm toggle. Its state is the
 * OR of the children's readable feedback, recomputed whenever a child posts a state, and the
 * CanEnableAlarmStateManager children's feedback enables or disables its widget. sendState fans
 * the widget's value out to the children, and comobjs and group addresses come from the first
 * child.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import java.util.ArrayList;
import java.util.Collection;

import tuwien.auto.calimero.GroupAddress;

public class AreaAlarmEnabledCombinedStateManager extends AbstractStateManager<Boolean>
{
	ArrayList<EnableAlarmStateManager> mSms = new ArrayList<>();
	ArrayList<CanEnableAlarmStateManager> mCeasm = new ArrayList<>();
	boolean state;

	/**
	 * Uses the base no-argument constructor, so nothing is filtered or registered; the
	 * later-declared field initializers still run before this body. pSms must hold at least one
	 * manager for the address getters.
	 */
	AreaAlarmEnabledCombinedStateManager(Element pElement,
										 Collection<EnableAlarmStateManager> pSms, Collection<CanEnableAlarmStateManager> pCanEnAlarmSms,
										 IHasState<Boolean> pStateWidget, IHasFeedback<Boolean> pFeedbackWidget)
	{
		mSms.addAll(pSms);
		mCeasm.addAll(pCanEnAlarmSms);
		mElement = pElement;
		mStateWidget = pStateWidget;
		mFeedbackWidget = pFeedbackWidget;
		CanEnableAlarmStateManager.Action caction;
		caction = (sender -> 
				{
					recalcEnabled();
					if (isEnabled)
					{
						pStateWidget.enable();
					}
					else
					{
						pStateWidget.disable();
					}
				});
		for (CanEnableAlarmStateManager csm : mCeasm)
		{
			// recalcEnabled reads this stub, which only stores the value; its primitive lastValue
			// reports false, never null, before any feedback.
			csm.setFeedbackWidget(new IHasFeedback<Boolean>()
			{
				boolean lastValue;
				@Override
				public boolean getFeedbackPending()
				{
					return false;
				}

				@Override
				public Boolean getFeedbackState()
				{
					return lastValue;
				}

				@Override
				public void setFeedbackPending()
				{

				}

				@Override
				public void setFeedbackState(Boolean pVal)
				{
					lastValue = pVal;
				}
			});
			csm.addPostSendDataListener(caction);
		}
		EnableAlarmStateManager.Action action = (mgr) -> {
				recalcState();
				pFeedbackWidget.setFeedbackState(state);
				pStateWidget.setCurrentState(state);
			};

		for(EnableAlarmStateManager sm : mSms)
		{
			// The widget is hidden only when no child has a send comobj; feedback is hidden once
			// any child lacks a receive comobj.
			isHidden = (sm.getSendComobj()==null)&& isHidden;
			isFeedbackHidden = (sm.getReceiveComobj()==null)||isFeedbackHidden;
			sm.addPostSendDataListener(action);
		}
		if (isHidden)
		{
			mStateWidget.hide();
		}
		if (isFeedbackHidden)
		{
			mStateWidget.hideFeedback();
		}
	}

	@Override
	public void addPostSendDataListener(Action<Boolean> pListener)
	{
		// Not used
	}

	@Override
	public void close()
	{
		for (EnableAlarmStateManager sm: mSms)
		{
			sm.close();
		}
	}

	@Override
	public Comobj getReceiveComobj()
	{
		// All four comobj and address getters delegate to the first child.
		return mSms.get(0).getReceiveComobj();
	}

	@Override
	public GroupAddress getReceiveGroupAddress()
	{
		return mSms.get(0).getReceiveGroupAddress();
	}

	@Override
	public Comobj getSendComobj()
	{
		return mSms.get(0).getSendComobj();
	}

	@Override
	public GroupAddress getSendGroupAddress()
	{
		return mSms.get(0).getSendGroupAddress();

	}

	/**
	 * These three do nothing here; the children do the bus work.
	 */
	@Override
	protected Boolean internalParseFramePayload(byte[] pPayload)
	{
		return null;
	}

	@Override
	protected Boolean internalReceiveState()
	{
		return null;
	}

	@Override
	protected void internalSendState()
	{
	}

	/**
	 * True until the first CanEnable feedback triggers recalcEnabled.
	 */
	boolean isEnabled = true;
	public boolean isAlarmChangeEnabled()
	{
		return isEnabled;
	}

	public boolean isDisableForbidden()
	{
		for(EnableAlarmStateManager sm : mSms)
		{
		}

		return false;
	}

	// Enabled once a readable CanEnableAlarm feedback reports true
	void recalcEnabled()
	{
		boolean noneEnabled = true;
		for(CanEnableAlarmStateManager csm : mCeasm)
		{
			Boolean val = csm.getFeedbackWidget().getFeedbackState();
			if((val != null) && (csm.getReceiveComobj() != null))
			{
				if(!val)
				{
					if(noneEnabled)
					{
						continue;
					}
				}
				noneEnabled = false;
			}
		}
		isEnabled = !noneEnabled;
	}
	/**
	 * OR over children that have a receive comobj: feedback true and false gives true, and with no
	 * readable child it stays false.
	 */
	void recalcState()
	{
		state = false;
		for(EnableAlarmStateManager sm : mSms)
		{
			Boolean val = sm.getFeedbackWidget().getFeedbackState();
			{
				if((val!=null)&&(sm.getReceiveComobj() != null))
				state = state||val;
			}
		}
	}

	@Override
	void receiveState()
	{
		// Reads CanEnable children before Enable children, one after another on the calling
		// thread, then recomputes the combined state.
		for(CanEnableAlarmStateManager csm : mCeasm)
		{
			csm.receiveState();
		}

		for(EnableAlarmStateManager sm : mSms)
		{
			sm.receiveState();
		}

		recalcState();
	}

	@Override
	public void removePostSendDataListener(Action<Boolean> pListener)
	{
		// Not used
	}

	@Override
	void sendState()
	{
		if (getStateWidget() != null)
		{
			// The value is captured before posting; on the handler each child's widget is set and
			// sent, except that switching off skips children whose isDisableForbidden is true.
			state = getStateWidget().getCurrentState();
			App.getInstance().getHandler().post(() -> {
				for(EnableAlarmStateManager sm : mSms)
				{
					if (state || !sm.isDisableForbidden())
					{
						sm.getStateWidget().setCurrentState(state);
						sm.sendStateAsync();
					}
				}
			});
		}
	}

	boolean isHidden = true;
	boolean isFeedbackHidden = false;

	@Override
	public String toString()
	{
		return "[" + getClass().getSimpleName() + ":" + System.identityHashCode(this) + "]";
	}
}

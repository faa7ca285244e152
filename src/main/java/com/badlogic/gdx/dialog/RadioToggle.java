/*
 * Stacks two actors on the same centre and treats them as one option in a single-choice group;
 * second starts with d(false). Clicking first calls notifyChanged, which calls select and then the
 * optional CallAction. Selection is read from second.ad(): select passes true to d() on second,
 * changes first, and calls deselect on every other RadioToggle among the parent's aA() children.
 * The checked flag picks how first changes: d(false) and d(true) when unchecked, or a(i.disabled)
 * and a(i.enabled) when checked.
 */
package com.badlogic.gdx.dialog;

import com.badlogic.gdx.actions.CallAction;
import com.badlogic.gdx.callback.ResultCallback;
import com.badlogic.gdx.o.ClickToSwitchListener;
import com.badlogic.gdx.u.a.b_2;
import com.badlogic.gdx.u.a.e_2;
import com.badlogic.gdx.u.a.i;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.v.UiFactory;
import instrument.coverage.probe.CoverageProbe;

public class RadioToggle extends e_2 {

	private b_2 first ;
	private b_2 second ;
	
	private CallAction listener;
	/**
	 * This flag picks the branch in select and deselect, so it needs setChecked before those calls
	 * to have effect.
	 */
	private boolean checked = false;
	
	public RadioToggle(b_2 first, b_2 second) {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		this.first = first;
		this.second = second;
		
		c(false);
		// This toggle takes first's ah() and ai(), and both actors are centred on half of those
		// values, so they sit on the same point.
		a(first.ah(), first.ai());
		a(first);
		a(second);
		
		first.a(ah()/2, ai()/2, Align.center);
		second.a(ah()/2, ai()/2, Align.center);
		
		second.d(false);
		
		
		UiFactory.addPressEffect(first);
		first.a(new ClickToSwitchListener(new ResultCallback<b_2>() {
			{
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
			}
			
			@Override
			public void onResult(b_2 item) {
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				notifyChanged();
			}
		}));
		
		if(checked){
			UiFactory.addPressEffect(second);
			second.a(new ClickToSwitchListener(new ResultCallback<b_2>() {
				{
					CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
				}
				
				@Override
				public void onResult(b_2 item) {
					CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
					CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
					notifyChanged();
				}
			}));
		}
	}
	
	public void setListener(CallAction c){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		this.listener = c;
	}
	
	public void setChecked(boolean c){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		checked = c;
	}
	
	public void select(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		// When second.ad() is true the toggle is already selected, and neither first nor the
		// siblings are touched.
		if(second.ad()){
			// had selected
		}else{
			if(!checked)
				first.d(false);
			else
				first.a(i.disabled);
			
			second.d(true);
			final e_2 parent = ab();
			if(parent != null){
				// Siblings are found through ab(); with a null parent only this toggle changes.
				// deselect does nothing on a sibling whose second.ad() is false.
				for(final b_2 c : parent.aA()){
					if(c instanceof RadioToggle && c != this)
						((RadioToggle)c).deselect();
				}
			}
		}
	}
	
	public void setSelected(boolean b){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		if(b)	select(); else deselect();
	}
	
	public void notifyChanged() {
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		// select runs before the listener, so the listener sees the new state. The listener is
		// called even when the toggle was already selected.
		select();
		
		if(listener != null)
			listener.invoke();
	}

	public void deselect(){
		CoverageProbe.record(CoverageProbe.check() ? 1 : 0);
		// This mirrors select: it acts only when second.ad() is true, so on an unselected toggle
		// it changes nothing.
		if(second.ad()){
			if(!checked)
				first.d(true);
			else 
				first.a(i.enabled);
			
			second.d(false);
		}
	}
}

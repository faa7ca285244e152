/*
 * Runs the per-frame step of ReviveDialog's countdown. While the dialog is not in a revive flow,
 * it shows the seconds left rounded up, passes the remaining time to the progress bar, and
 * subtracts the frame delta. Once the time drops below zero it calls onTimeout.
 */
package com.badlogic.gdx.dialog2;

import coverage.runtime.probe.CoverageProbe;

class CountdownAction extends com.badlogic.gdx.u.a.a_2{

    final ReviveDialog reviveDialog;
    CountdownAction(ReviveDialog reviveDialog) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        this.reviveDialog=reviveDialog;
    }

    @Override
    public boolean a(float delta) {
CoverageProbe.record(CoverageProbe.isEnabled()?1:0);
        if(!reviveDialog.isReviving){
            // Rounding up means 4.2 seconds left shows "5", and 0.3 shows "1".
            int sec=(int)Math.ceil(reviveDialog.countdown);
            reviveDialog.countdownLabel.a(String.valueOf(sec));
            reviveDialog.progressBar.setProgress(reviveDialog.countdown);
            reviveDialog.countdown-=delta;
            if(reviveDialog.countdown <0){
                reviveDialog.onTimeout();
                // Only this branch returns true; every other step returns false.
                return true;
            }
        }
        return false;
    }
}

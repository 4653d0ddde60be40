/*
 * Abstract fragment base whose subclasses implement callTabFragement. Callers set a position and a
 * ProgressDialogDisplay through setters, and the two-argument constructor records a tab name and
 * another BaseTabFragment. Nothing in this class reads these fields except the getters.
 */
package com.sylalix.mobile.myfeeds;

import androidx.fragment.app.Fragment;

import com.sylalix.mobile.other.ProgressDialogDisplay;

@Deprecated
public abstract  class BaseTabFragment extends Fragment {
    BaseTabFragment baseTabFragment;
    private int postion;
    String tabName;
    public ProgressDialogDisplay progressDialogDisplay;


    public int getPostion() {
        return postion;
    }

    public ProgressDialogDisplay getProgressDialogDisplay() {
        return progressDialogDisplay;
    }

    public String getTabName() {
        return tabName;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setProgressDialogDisplay(ProgressDialogDisplay progressDialogDisplay) {
        this.progressDialogDisplay = progressDialogDisplay;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so a tabName and
     * baseTabFragment given to the other constructor are not restored on recreation.
     */
    public BaseTabFragment() {}

    abstract public void callTabFragement();

    public BaseTabFragment(BaseTabFragment baseTabFragment, String tabName) {
        this.baseTabFragment = baseTabFragment;
        this.tabName = tabName;
    }

}

/*
 * Base for view models whose UI state fragments observe as LiveData.
 */
package com.hb.base.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public abstract LiveData<State> getState();
    public abstract static class State {
        /**
         * Private, so only classes nested in BaseViewModel can extend State.
         */
        private State() {
        }
    }
}

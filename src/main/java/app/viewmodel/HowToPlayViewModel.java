package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * State of the how-to-play action button: true at first, flipped by each skip().
 */
public class HowToPlayViewModel extends ViewModel {
    private final MutableStateFlow<Boolean> buttonState = StateFlowKt.MutableStateFlow(true);

    public Flow<Boolean> buttonState() {
        return buttonState;
    }

    public void skip() {
        buttonState.setValue(!buttonState.getValue());
    }
}

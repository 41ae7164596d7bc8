package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorletra.redeemvia.RequestRecharge;

/**
 * Touch on the recharge form's mobile number field: fetches the input method service into the form's field.
 */
public class RechargeFocusTouchListener implements View.OnTouchListener {
	final RequestRecharge fragment;

	public RechargeFocusTouchListener(RequestRecharge fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		fragment.inputManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// False leaves the touch unconsumed.
		return false;
	}
}

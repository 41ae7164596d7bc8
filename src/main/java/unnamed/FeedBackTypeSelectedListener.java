/*
 * Records the spinner choice on FeedBack: category gets the shown label, and feedbackType gets the
 * params key at the same position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorletra.slidemenu.FeedBack;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeSelectedListener implements AdapterView.OnItemSelectedListener
{
	final FeedBack feedBack;

	public FeedBackTypeSelectedListener(FeedBack feedBack)
	{
		this.feedBack = feedBack;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		feedBack.category = parent.getItemAtPosition(position).toString();
		// Position indexes a new copy of params.keySet(). This lines up because the adapter was
		// built from values() of the same map in the same order, so keys[0] matches label 0.
		List<String> keys = new ArrayList<String>(feedBack.params.keySet());
		feedBack.feedbackType = keys.get(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{

	}
}

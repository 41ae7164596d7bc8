/*
 * Routes a tap on an entry of the dashboard's plan list by that entry's offer id, compared
 * ignoring case. Ids guru01 to guru10, except guru07, tick an item in SlideView's navigation menu
 * and show a newly built fragment in the dashboard's activity through AppUtils.showFragment.
 * guru07 opens a fixed web address with ACTION_VIEW, and every other id is treated as an offer
 * that opens ShopingDetails. Each branch reads planList.get(childPos) again, so childPos must be a
 * valid index into the list the tapped view was built from.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorletra.R;
import com.dorletra.activity.EarnMore;
import com.dorletra.activity.Main_Dashboard;
import com.dorletra.activity.ShopingDetails;
import com.dorletra.activity.ShopingPanel;
import com.dorletra.fragments.IncomePlan;
import com.dorletra.fragments.Transaction_Tabs_frag;
import com.dorletra.registration.MyProfilePasswd;
import com.dorletra.registration.TransactionPsswd;
import com.dorletra.slidemenu.Invite_Options;
import com.dorletra.slidemenu.NewNetwork;
import com.dorletra.slidemenu.Rankings;
import com.dorletra.slideview.SlideView;

public class GuruMenuItemClickListener implements OnChildTapListener {
	final Main_Dashboard dashboard;
	public GuruMenuItemClickListener(Main_Dashboard Main_Dashboard){
		dashboard=Main_Dashboard;
	}
	@Override
	public void onChildTap(View view, int childPos) {
		
	      // The first matching id wins; an id that matches none of the ten falls through to the
	      // offer branch at the end.
	      if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru01")) {
	    	    SlideView.navigationView.getMenu().findItem(R.id.earn_more).setChecked(
	    	    		true);
				
	    	    EarnMore more= new EarnMore();
	    	    // The cast requires the dashboard's activity to be an AppCompatActivity; otherwise
	    	    // it throws ClassCastException.
	    	    AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), more, 0);
			} else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru02")) {
				
				SlideView.navigationView.getMenu().findItem(R.id.shopping).setChecked(
			    		true);
					ShopingPanel panel = new ShopingPanel();
					AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), panel, 0);
			} else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru03")) {
				SlideView.navigationView.getMenu().findItem(R.id.teamadd).setChecked(
		    		true);
					
					Invite_Options options = new Invite_Options();
					AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), options, 0);
			} else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru04")) {
				SlideView.navigationView.getMenu().findItem(R.id.mycircle).setChecked(
			    		true);
					
					NewNetwork network = new  NewNetwork();
					AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), network, 0);
			} else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru05")) {
				SlideView.navigationView.getMenu().findItem(R.id.transactions).setChecked(
			    		true);
					// The transaction tabs fragment is built through its newInstance factory
					// rather than a constructor.
					AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), Transaction_Tabs_frag.newInstance(), 0);
					
			} else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru06")) {
				SlideView.navigationView.getMenu().findItem(R.id.changepaswd).setChecked(
			    		true);
					MyProfilePasswd passwd = new MyProfilePasswd();
					AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), passwd, 0);
			}
			else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru07")) {
				 // No menu item is ticked here. The address goes to whichever installed app
				 // handles ACTION_VIEW, and startActivity throws if no app can handle it.
				 String pathToDir = "https://drive.google.com/folderview?id=0B2JS00lJgijXMFdsN0paRExaRm8&usp=sharing";
				    Intent search = new Intent(Intent.ACTION_VIEW);
				    search.setData(Uri.parse(pathToDir));
				    dashboard.startActivity(search);
			
			}
			else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru08")) {
				SlideView.navigationView.getMenu().findItem(R.id.ranks).setChecked(
			    		true);
				 Rankings rankings = new Rankings();
					AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), rankings, 0);
			}
			else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru09")) {
				SlideView.navigationView.getMenu().findItem(R.id.changepaswd).setChecked(
			    		true);
				 IncomePlan plan = new IncomePlan();
					AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), plan, 0);
			}
			else if (dashboard.planList.get(childPos).getOfferId().equalsIgnoreCase("guru10")) {
				SlideView.navigationView.getMenu().findItem(R.id.tranpaswd).setChecked(
			    		true);
				AppUtils.showFragment((AppCompatActivity) dashboard.getActivity(), TransactionPsswd.newInstance(), 0);
			}
			
			
			
			else {
				// any other entry is an offer: open its details screen
				Intent offers = new Intent(dashboard.getActivity(),
						ShopingDetails.class);
				// The extras are keyed by these exact strings, which the receiving screen must
				// read under the same names; each value comes from a getter on the tapped entry.
				offers.putExtra("title", dashboard.planList.get(childPos).getTitle());
				offers.putExtra("desc", dashboard.planList.get(childPos).getDescription());
				offers.putExtra("button", dashboard.planList.get(childPos).getButtonText());
	            offers.putExtra("img_dynmic", dashboard.planList.get(childPos).getDynamicImage());
				offers.putExtra("url_link", dashboard.planList.get(childPos).getUrlLink());
				offers.putExtra("prv_link", dashboard.planList.get(childPos).getPreviewLink());
				offers.putExtra("oframount", dashboard.planList.get(childPos).getOfferAmount());
				offers.putExtra("ofer_id", dashboard.planList.get(childPos).getOfferId());
				offers.putExtra("ofer_video",
						dashboard.planList.get(childPos).getOfferVideo());
				offers.putExtra("ofer_image",
						dashboard.planList.get(childPos).getOfferImage());
				offers.putExtra("link",
						dashboard.planList.get(childPos).getLink());
				dashboard.startActivity(offers);
			}
			
		}
	}

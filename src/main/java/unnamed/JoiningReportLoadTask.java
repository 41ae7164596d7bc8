/*
 * Loads one page of the joining report for the JoiningReport screen in the background. The request
 * is built from the activity's current filter fields, and the XML reply is parsed into
 * JoiningReportEntry rows. showReport then appends those rows to the list or replaces it,
 * depending on the activity's loaded flag. A progress dialog that cannot be cancelled covers the
 * load.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.dorletra.activity.JoiningReport;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressWarnings("rawtypes")
public class JoiningReportLoadTask extends AsyncTask {

	final JoiningReport activity;
	ProgressDialog progressDialog;
	
	public JoiningReportLoadTask(final JoiningReport activity){
		this.activity = activity;
		this.progressDialog = new ProgressDialog(this.activity);
	}
	
	/**
	 * The arguments are not read: every parameter comes from the activity's fields, and pageIndex
	 * is sent as the limit value.
	 */
	protected List<JoiningReportEntry> loadReport(String... arg0){
		
		List<JoiningReportEntry> entries = new ArrayList<JoiningReportEntry>();
		JoiningReportEntry entry = null;
		String responseXml = "";
		try{
			
			String params = "method=joiningcheck&myid=" + activity.userSession.getUserId()+ "&findbyid=" + activity.referId +
				"&fromdate=" + activity.fromDate + "&todate="+ activity.toDate + "&level=" + activity.levelToCode(activity.level) +
				"&orderby=" + activity.orderBy + "&limit=" + String.valueOf(activity.pageIndex);
			
            String encrypted = RequestCodec.encode(params);
            Log.d("revq",RequestCodec.decode(encrypted));
            
            // Same SessionStore order as the invoice request, but with the report actions and URL.
            SessionStore.setAction(KeyProvider.getReportRequestAction());
            SessionStore.setRequest(encrypted.trim());
            
            String decryptedXml = CipherUtil.call(KeyProvider.getReportUrl(), SessionStore.buildRequest());
            SessionStore.setAction(KeyProvider.getReportResponseAction());
            SessionStore.setResponse(decryptedXml.trim());
            responseXml = RequestCodec.decode(SessionStore.getResult());
            
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(responseXml));
            
            int event;
            String text = "";
            event = parser.getEventType();
            while(event != XmlPullParser.END_DOCUMENT){
            	String name = parser.getName();
            	switch(event){
            	// Each Table element is one row: its start tag creates a fresh entry, its child
            	// tags fill that entry at their closing tags, and its end tag adds it to the list.
            	// For example, a Table holding name A and rank 1 yields one entry with name "A"
            	// and rank "1".
            	case XmlPullParser.START_TAG:
            		if(name.equalsIgnoreCase("Table"))
            			entry = new JoiningReportEntry(activity);
            		break;
            	case XmlPullParser.TEXT:
                   text = parser.getText();
                   break;
            	case XmlPullParser.END_TAG:
            		if(name.equalsIgnoreCase("Table"))
            			entries.add(entry);
            		else if(parser.getName().equalsIgnoreCase("name"))
                       entry.setName(text);
                   else if(parser.getName().equalsIgnoreCase("sponserid"))
                       entry.setSponsorId(text);
                   else if(parser.getName().equalsIgnoreCase("joindate"))
                       entry.setJoinDate(text);
                   else if(parser.getName().equalsIgnoreCase("rank"))
                       entry.setRank(text);
                   else if(parser.getName().equalsIgnoreCase("mobile"))
                       entry.setMobile(text);
                   else if(parser.getName().equalsIgnoreCase("status"))
                       entry.setStatus(text);
                   else if(parser.getName().equalsIgnoreCase("amount"))
                	   entry.setAmount(text);
                   break;
            	}
            	event = parser.next();
            }
		}catch(Exception e){
			e.printStackTrace();
		}
		return entries;
	}
	
	protected void showReport(List<JoiningReportEntry> entries){
		
		try{
			if (progressDialog  != null && progressDialog.isShowing())
	        {
	            progressDialog.dismiss();
	        } 
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// loaded is true after the refresh button; the new rows are then appended to the existing
		// adapter and the flag is reset, so the next load replaces the list.
		if(activity.loaded){
			
			activity.reportAdapter.addEntries(entries);
			activity.loaded = false;
		}
		else{	
			activity.items = new ArrayList<JoiningReportEntry>();
			activity.items = entries;
			// The adapter and activity.items now share one list, so later appends through
			// addEntries also grow items, which the refresh listener counts.
			activity.reportAdapter = new JoiningReportAdapter(activity,entries);
			activity.resultList.setAdapter(activity.reportAdapter);
		}
		
		// The empty view is shown only when the list holds no rows after this load.
		if(activity.reportAdapter.getCount()==0){
			activity.resultList.setEmptyView(activity.emptyView);
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		else
			activity.emptyView.setVisibility(View.GONE);
	}
	
	protected void onPreExecute(){
		
		try{
			progressDialog.setMessage("Getting Data...\nPlease wait");
	        progressDialog.show();
	        progressDialog.setCancelable(false);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	protected Object doInBackground(Object[] args) {
		// The cast needs execute to have been given a String[], as the refresh listener does.
		return loadReport((String[])args);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
	    showReport((List<JoiningReportEntry>)result);
	}
}

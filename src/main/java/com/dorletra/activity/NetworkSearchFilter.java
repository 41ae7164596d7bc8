/*
 * Lets the user build a network search filter and returns it to the activity that started it as a
 * result. onCreate binds eight cards and their text views and fills the fixed choice lists. It
 * also copies any search* extras from the launching intent into the views, so a filter returned
 * earlier can be passed back in and shown again. Each card tap in onClick opens a dialog whose
 * listeners are given this activity, and for text entry also the dialog's view. Search reads all
 * eight text views back out under the same keys and finishes with RESULT_OK, while Cancel finishes
 * with RESULT_CANCELED and no extras.
 */
package com.dorletra.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorletra.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkSearchFilterBackListener;
import unnamed.TypeSelectListener;
import unnamed.ValueSelectListener;
import unnamed.ItemSelectListener;
import unnamed.DismissListener;
import unnamed.AmountDialogListener;
import unnamed.CancelListener;
import unnamed.UserNameDialogListener;
import unnamed.CloseListener;
import unnamed.SearchTextListener;
import unnamed.SortSelectListener;
import unnamed.FilterSelectListener;

/**
 * Implements View.OnClickListener itself, so one onClick serves both buttons and every card, told
 * apart only by view id.
 */
public class NetworkSearchFilter extends AppCompatActivity implements View.OnClickListener {

    CardView referIdCard;
    CardView nameCard;
    CardView numberCard;
    CardView levelCard;
    CardView orderByCard;
    CardView sortByCard;
    CardView rankCard;
    CardView countryCard;
    /**
     * Search reads its values from these views, not from the string fields below, so whatever text
     * they hold when Search is tapped is what gets returned.
     */
    public TextView countryText;
    public TextView rankText;
    public TextView sortByText;
    public TextView orderByText;
    public TextView levelText;
    public TextView phoneText;
    public TextView nameText;
    public TextView idText;
    /**
     * Filled from the launching intent in onCreate and overwritten from the text views when Search
     * is tapped.
     */
    String level;
    String name;
    String id;
    String phone;
    String rank;
    String country;
    String orderBy;
    String sortBy;
    /**
     * Choice lists for the single-choice dialogs, built in onCreate before it returns, so they are
     * ready before any card tap can reach onClick.
     */
    public List<String> levelOptions;
    public List<String> rankOptions;
    public List<String> sortByOptions;
    public List<String> orderByOptions;
    public List<String> countryOptions;

 @Override
 public void onClick(View v) {
   // Dispatches on the id of the tapped view; ids matching no case do nothing, as there is no
   // default branch.
   switch (v.getId()) {
   case R.id.level_text_card1:
    AlertDialog.Builder levelBuilder = new AlertDialog.Builder(this);
    // The adapter shows levelOptions in list order, and setSingleChoiceItems pre-checks index 0
    // ("All Levels") whatever level is currently shown; the pick goes to SortSelectListener, which
    // is given this activity.
    ArrayAdapter<String> levelTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, levelOptions);
    levelBuilder.setTitle("Select Level")
      .setSingleChoiceItems(levelTypeArray, 0, new SortSelectListener(this));
    levelBuilder.create().show();
    break;
   case R.id.id_text_card1:
    AlertDialog.Builder referDialog = new AlertDialog.Builder(this);
    LayoutInflater referInflater = getLayoutInflater();
    referDialog.setTitle("Enter Refer ID");
    // Inflated with a null parent because the dialog supplies its own container; the same view
    // instance goes to AmountDialogListener along with this activity, and Cancel goes to
    // DismissListener.
    final View amountView = referInflater.inflate(R.layout.dialog_add_amount, null);
    referDialog.setView(amountView)
      .setPositiveButton("OK", new AmountDialogListener(this,amountView))
      .setNegativeButton(R.string.cancel, new DismissListener(this));
      referDialog.create().show();
    break;
   case R.id.cancel:
    // Cancel returns an empty intent with RESULT_CANCELED, so the caller receives no filter
    // values.
    setResult(Activity.RESULT_CANCELED, new Intent());
    finish();
    break;
   case R.id.name_text_card1:
    AlertDialog.Builder nameDialog = new AlertDialog.Builder(this);
    LayoutInflater nameInflater = getLayoutInflater();
    nameDialog.setTitle("Enter Name");
    // Same pattern as the refer-ID dialog but with the social_share_dialog layout; its view is
    // passed to UserNameDialogListener.
    final View dialogView = nameInflater.inflate(R.layout.social_share_dialog, null);
    nameDialog.setView(dialogView)
      .setPositiveButton("OK", new UserNameDialogListener(this,dialogView))
      .setNegativeButton(R.string.cancel, new CancelListener(this));
      nameDialog.create().show();
    break;
   case R.id.rank_text_card1:
    AlertDialog.Builder rankSort = new AlertDialog.Builder(this);
    // Rank choices pre-check index 0 ("All Rank"); each list dialog has its own listener class,
    // here ValueSelectListener.
    ArrayAdapter<String> rankTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, rankOptions);
    rankSort.setTitle("Select Rank")
      .setSingleChoiceItems(rankTypeArray, 0, new ValueSelectListener(this));
    rankSort.create().show();

    break;
   case R.id.sort_text_card1:
    AlertDialog.Builder sortBySortBuilder = new AlertDialog.Builder(this);
    // Sort-by choices go to TypeSelectListener and order-by choices below go to
    // FilterSelectListener; both dialogs pre-check their first entry.
    ArrayAdapter<String> sortByTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sortByOptions);
    sortBySortBuilder.setTitle("Sort By")
      .setSingleChoiceItems(sortByTypeArray, 0, new TypeSelectListener(this));
    sortBySortBuilder.create().show();
    break;
 
   case R.id.order_text_card1:
    AlertDialog.Builder orderBySortBuilder = new AlertDialog.Builder(this);
    ArrayAdapter<String> orderByTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, orderByOptions);
    orderBySortBuilder.setTitle("Order By")
      .setSingleChoiceItems(orderByTypeArray, 0, new FilterSelectListener(this));
    orderBySortBuilder.create().show();
    break;
   case R.id.country_text_card1:
       AlertDialog.Builder countrySortBuilder = new AlertDialog.Builder(this);
       // Country list of 24 entries with "All" first, routed to ItemSelectListener.
       ArrayAdapter<String> countryTypeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, countryOptions);
       countrySortBuilder.setTitle("Select Country")
               .setSingleChoiceItems(countryTypeArray, 0, new ItemSelectListener(this));
       countrySortBuilder.create().show();
       break;
   case R.id.phone_text_card1:
    AlertDialog.Builder numberDialog = new AlertDialog.Builder(this);
    LayoutInflater numberInflater = getLayoutInflater();
    numberDialog.setTitle("Enter Number");
    // Phone entry uses the dialog_product_desc_edittext layout; OK goes to SearchTextListener with
    // that view, and Cancel goes to CloseListener.
    final View numberView = numberInflater.inflate(R.layout.dialog_product_desc_edittext, null);
    numberDialog.setView(numberView)
      .setPositiveButton("OK", new SearchTextListener(this,numberView))
      .setNegativeButton(R.string.cancel, new CloseListener(this));
      numberDialog.create().show();

    break;
   case R.id.search:
    // Values are taken verbatim from the views, so whatever text each one holds, including any
    // text the layout itself set, is returned; no label is translated into a code here.
    level = levelText.getText().toString();
    name = nameText.getText().toString();
    id = idText.getText().toString();
    phone = phoneText.getText().toString();
    rank = rankText.getText().toString();
    country=countryText.getText().toString();
    orderBy=orderByText.getText().toString();
    sortBy=sortByText.getText().toString();

     // Keys must match the getStringExtra calls in onCreate, so the caller can pass these extras
     // back in to reopen the screen with the same filter.
     Intent returnIntent = new Intent();
     returnIntent.putExtra("searchname",name);
     returnIntent.putExtra("searchid",id);
     returnIntent.putExtra("searchphone",phone);
     returnIntent.putExtra("searchlevel",level);
     returnIntent.putExtra("searchrank",rank);
     returnIntent.putExtra("searchorderby",orderBy);
     returnIntent.putExtra("searchsortby",sortBy);
     returnIntent.putExtra("searchcountry",country);
     // setResult is called before finish so that the result is delivered to the caller.
     setResult(Activity.RESULT_OK,returnIntent);
     finish();
    break;
   
   }
 }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_network_search);
  Toolbar tool = (Toolbar) findViewById(R.id.toolbar);
  // The toolbar lookup is null-checked; once setSupportActionBar has run, getSupportActionBar
  // returns that toolbar's action bar.
  if (tool != null) {
   setSupportActionBar(tool);
   getSupportActionBar().setDisplayHomeAsUpEnabled(true);
   getSupportActionBar().setDisplayShowHomeEnabled(true);
   getSupportActionBar().setDisplayShowTitleEnabled(false);
   tool.setNavigationOnClickListener(new NetworkSearchFilterBackListener(this));
  }

  // Card ids here are the same ids onClick switches on, so each card opens its own dialog.
  referIdCard = (CardView) findViewById(R.id.id_text_card1);
  nameCard = (CardView) findViewById(R.id.name_text_card1);
  numberCard = (CardView) findViewById(R.id.phone_text_card1);
  levelCard = (CardView) findViewById(R.id.level_text_card1);
  rankCard = (CardView) findViewById(R.id.rank_text_card1);
  sortByCard = (CardView) findViewById(R.id.sort_text_card1);
  orderByCard = (CardView) findViewById(R.id.order_text_card1);
  countryCard = (CardView) findViewById(R.id.country_text_card1);
  countryText = (TextView) findViewById(R.id.country_tv);
  rankText = (TextView) findViewById(R.id.rank_tv);
  sortByText = (TextView) findViewById(R.id.sort_tv);
  orderByText = (TextView) findViewById(R.id.order_tv);
  levelText = (TextView) findViewById(R.id.level_tv);
  phoneText = (TextView) findViewById(R.id.phone_tv);
  nameText = (TextView) findViewById(R.id.name_tv);
  idText = (TextView) findViewById(R.id.id_tv);
  // Both buttons share the activity's onClick, where R.id.search and R.id.cancel are the two cases
  // that are not cards.
  Button searchButton = (Button) findViewById(R.id.search) ;
  Button cancelButton=(Button)findViewById(R.id.cancel);
  cancelButton.setOnClickListener(this);
  searchButton.setOnClickListener(this);

  referIdCard.setOnClickListener(this);
  nameCard.setOnClickListener(this);
  numberCard.setOnClickListener(this);
  levelCard.setOnClickListener(this);
  orderByCard.setOnClickListener(this);
  sortByCard.setOnClickListener(this);
  rankCard.setOnClickListener(this);
  countryCard.setOnClickListener(this);
  // Order matters because each dialog pre-checks index 0, so the catch-all entry ("All Levels",
  // "All Rank", "All") is listed first; order-by has no catch-all, so "Toppers Up" is the
  // pre-checked entry.
  levelOptions = new ArrayList<String>();
  levelOptions.add("All Levels");
  levelOptions.add("Level 1");
  levelOptions.add("Level 2");
  levelOptions.add("Level 3");
  levelOptions.add("Level 4");
  levelOptions.add("Level 5");
  levelOptions.add("Level 6");
  levelOptions.add("Level 7");

  rankOptions = new ArrayList<String>();
  rankOptions.add("All Rank");
  rankOptions.add("Champion");
  rankOptions.add("Royal Ambassador");
  rankOptions.add("Ambassador");
  rankOptions.add("Crown Diamond");
  rankOptions.add("Diamond");
  rankOptions.add("Platinum");
  rankOptions.add("Gold");
  rankOptions.add("Silver");
  rankOptions.add("Bronze");
  sortByOptions = new ArrayList<String>();
  sortByOptions.add("All");
  sortByOptions.add("Challenge Active");
  sortByOptions.add("Challenge Pending");
  orderByOptions= new ArrayList<String>();
  orderByOptions.add("Toppers Up");
  orderByOptions.add("New Up");
  orderByOptions.add("Old Up");
  countryOptions = new ArrayList<String>();
  countryOptions.add("All");
  countryOptions.add("INDIA");
  countryOptions.add("UNITED STATES");
  countryOptions.add("INDONESIA");
        countryOptions.add("MALAYSIA");
        countryOptions.add("UNITED KINGDOM");
        countryOptions.add("SINGAPORE");
        countryOptions.add("UNITED ARAB EMIRATES");
        countryOptions.add("TAIWAN, PROVINCE OF CHINA");
        countryOptions.add("RUSSIAN FEDERATION");
        countryOptions.add("POLAND");
        countryOptions.add("AUSTRALIA");
        countryOptions.add("THAILAND");
        countryOptions.add("TURKEY");
        countryOptions.add("VIETNAM");
        countryOptions.add("FRANCE");
        countryOptions.add("GERMANY");
        countryOptions.add("HONG KONG");
        countryOptions.add("JAPAN");
        countryOptions.add("MEXICO");
        countryOptions.add("SPAIN");
        countryOptions.add("SAUDI ARABIA");
        countryOptions.add("CANADA");
        countryOptions.add("BANGLADESH");

          // Restores a filter passed in by the caller under the same search* keys that Search
          // writes; getStringExtra returns null for any absent key.
          if (getIntent().getExtras() != null) {
   level=getIntent().getStringExtra("searchlevel");
   id=getIntent().getStringExtra("searchid");
   name=getIntent().getStringExtra("searchname");
   phone=getIntent().getStringExtra("searchphone");
   country=getIntent().getStringExtra("searchcountry");
   sortBy=getIntent().getStringExtra("searchsortby");
   orderBy=getIntent().getStringExtra("searchorderby");
   rank=getIntent().getStringExtra("searchrank");
    // Only non-empty values are written and made visible; TextUtils.isEmpty treats null and ""
    // alike, so an absent or empty extra leaves the view as the layout defined it.
    if(!TextUtils.isEmpty(country)){
     countryText.setVisibility(View.VISIBLE);
     countryText.setText(country);
    }
    if(!TextUtils.isEmpty(sortBy)){
     sortByText.setVisibility(View.VISIBLE);
     sortByText.setText(sortBy);
    }
    if(!TextUtils.isEmpty(orderBy)){
     orderByText.setVisibility(View.VISIBLE);
     orderByText.setText(orderBy);
    }
    if(!TextUtils.isEmpty(rank)){
     rankText.setVisibility(View.VISIBLE);
     rankText.setText(rank);
    }
   if(!TextUtils.isEmpty(level)){
    levelText.setVisibility(View.VISIBLE);
    levelText.setText(level);
   }
   if(!TextUtils.isEmpty(id)){
    idText.setVisibility(View.VISIBLE);
    idText.setText(id);
   }
   if(!TextUtils.isEmpty(name)){
    nameText.setVisibility(View.VISIBLE);
    nameText.setText(name);
   }
   if(!TextUtils.isEmpty(phone)){
    phoneText.setVisibility(View.VISIBLE);
    phoneText.setText(phone);
   }
  }

 }




}

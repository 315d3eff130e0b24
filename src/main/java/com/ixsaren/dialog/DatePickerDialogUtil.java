/*
 * Shows the system date picker, starting on today's date, and reports the chosen date as a
 * year-month-day string to an optional callback. The constructor captures the current date once,
 * and each pick overwrites the stored fields, so a later show call on the same instance opens on
 * the last chosen date instead of today.
 */
package com.ixsaren.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialogUtil {

	 private int year;  
	    private int month;  
	    private int day;  
	    private ICallBack iCallBack;  
	    public DatePickerDialogUtil(){
	    	initDate();
	    }
	    private void initDate(){
	        Calendar mycalendar=Calendar.getInstance();
	        year=mycalendar.get(Calendar.YEAR);
	        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so the
	        // value is passed to the dialog unchanged.
	        month=mycalendar.get(Calendar.MONTH);
	        day=mycalendar.get(Calendar.DAY_OF_MONTH);
	    }

	    public void show(Context context) {

	        new DatePickerDialog(context,  Datelistener, year, month, day).show();
	    }
	    private   DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

	        @Override
	        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
	                int dayOfMonth) {
	            year=myyear;
	            month=monthOfYear;
	            day=dayOfMonth;
	            updateDate();
	        }
	        private void updateDate(){
	        	// The callback is read only when a date is chosen, so setCallback may be called
	        	// before or after show; without one, the pick only updates the fields.
	        	if(iCallBack!=null){
	        		// Month gets one added and nothing is zero-padded: month index 2 with day 5
	        		// produces "<year>-3-5".
	        		iCallBack.setDate(year+"-"+(month+1)+"-"+day);
	        	}
	        	
	        }
	    
	    };
	    public  interface ICallBack{
	    	public void setDate(String date);
	    }
	    public void setCallback(ICallBack iCallBack ){
	    	this.iCallBack = iCallBack;
	    }
	    	
}

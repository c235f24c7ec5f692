/*
 * Runs the settings screen for a clock widget, keeping the chosen picture, background, time-change
 * interval, date format, on/off flag and two text colours in static fields so they outlive any one
 * activity instance. onCreate starts the ad library, loads saved values with CoRead and then
 * builds the menu with MainMnu. MainMnu turns those fields into labels and images and wires
 * buttons that step or pick new values. PicChoose and PickColor swap in their own layouts and
 * return through MainMnu, which rebuilds the menu from the updated fields. ClockWrite saves the
 * values as single characters in config2.dat, in the order CoRead reads them.
 */
package com.miveto.cockwiget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ChibiClockWidgetActivity extends Activity {


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    return super.onKeyDown(keyCode, event);
	}
	/**
	 * Picture index 0..14, added to R.drawable.a01 to reach a01..a15; the prev/next buttons and
	 * the grid keep it in that range.
	 */
	public static int picStart=0;
	/**
	 * Background index 0..6, added to R.drawable.b01 to reach b01..b07.
	 */
	public static int Blg=0;
	/**
	 * Index into MainMnu's two date formats, so only 0 or 1 is valid.
	 */
	public static int DFo=0;
	/**
	 * Working colour set by the three seek bars in PickColor; PickColor's OK button copies it into
	 * T1 or T2.
	 */
	public static int Tr=0;
	public static int Tb=0;
	public static int Tg=0;
	/**
	 * Second stored colour, white (255,255,255) until PickColor sets it.
	 */
	public static int T2r=255;
	public static int T2b=255;
	public static int T2g=255;
	public static int T1r=255;
	public static int T1b=255;
	public static int T1g=255;
	/**
	 * Index 0..4 into MainMnu's TimeSelect labels, where 4 is "No change".
	 */
	public static int pictime=0;
	/**
	 * Flag 0 or 1; the toggle button shows the action it will take, so 0 shows "ON".
	 */
	public static int pixC=0;
	/**
	 * ClockWrite appends "config2.dat" directly, so the trailing slash is needed to keep the file
	 * inside this directory.
	 */
	public static String Dirmap="/sdcard/mikuchibiclock/";
	  /**
	   * Drawable IDs shown by the picture grid; its length of 15 is the grid's item count.
	   */
	  private static int[]mImageIds2=new int[15];
	  public int txflag=0;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
 		      	  MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,MobileCore.AD_UNITS.OFFERWALL); 

 		      	 MobileCore.showOfferWall(this, null);  

          // Runs before MainMnu so the first menu shows the saved values rather than the defaults.
          CoRead();
          MainMnu();
    }
    //The menu design done here.
    public void MainMnu()
    {
    	
    	 // Resets the layout because PicChoose and PickColor replace it, and the listeners below
    	 // must attach to the new views.
    	 setContentView(R.layout.main);
    	 final CharSequence[] TimeSelect = {"1 Min","5 Mins","15 Mins","30 Mins","No change"};
    	 final CharSequence[] DFormat={"Monday,1 January","Monday,January 1"};
        // Two list dialogs are built now but shown only when the time or date button is pressed.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog.Builder DF = new AlertDialog.Builder(this);
    	ImageButton ImbPicPrev= (ImageButton)findViewById(R.id.imageButton1);
    	ImageButton ImbPicNext= (ImageButton)findViewById(R.id.imageButton2);
    	ImageButton ImbBgPrev=(ImageButton)findViewById(R.id.imageButton3);
    	ImageButton ImbBgNext=(ImageButton)findViewById(R.id.imageButton4);
    	final Button BtnOnOff=(Button)findViewById(R.id.button2);
    	final Button BtnTime=(Button)findViewById(R.id.button1);
    	final Button BtnDate=(Button)findViewById(R.id.button6);
    	Button BtnExit=(Button)findViewById(R.id.button5);
    	Button BtnSet=(Button)findViewById(R.id.button4);
    	Button BtnSave=(Button)findViewById(R.id.button3);
    	TextView txtDate=(TextView)findViewById(R.id.textView3);
    	
    	// DFo and pictime index these arrays, so values read from the file must lie in range or
    	// the menu cannot be built.
    	BtnDate.setText(DFormat[DFo]);
    	txtDate.setText(DFormat[DFo]);
    	BtnTime.setText(TimeSelect[pictime]);
    	RelativeLayout Bgc=(RelativeLayout)findViewById(R.id.relativeLayout1);
    	// Relies on b01..b07 having consecutive IDs; for example, Blg 2 gives 0x7f02000f + 2 =
    	// 0x7f020011, which is b03.
    	Bgc.setBackgroundResource(R.drawable.b01+Blg);
    	TextView txtBg=(TextView)findViewById(R.id.textView5);
    	txtBg.setText("Background["+Integer.toString(Blg+1)+"/7]");
    	ImageView imgPic=(ImageView)findViewById(R.id.bgcolor);
    	// Likewise a01..a15 are consecutive, so picStart 3 gives 0x7f020003, which is a04.
    	imgPic.setImageResource(R.drawable.a01+picStart);
    	TextView txtPic=(TextView)findViewById(R.id.textView4);
    	txtPic.setText("Picture ["+Integer.toString(picStart+1)+"/15]");
    	if(pixC==0)
    	{BtnOnOff.setText("ON");}else{BtnOnOff.setText("OFF");}
    	BtnSave.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				// Saves every field at once; the choices below change only memory until Save is
				// pressed.
				ClockWrite();
			}});
    	BtnSet.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				Intent myIntent = new Intent(ChibiClockWidgetActivity.this,DialogActivity2.class);
				startActivity(myIntent);
				
			}});
    	BtnExit.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				System.exit(0);
			}});
    	// The chosen row number becomes DFo, and both the button and the preview text are updated
    	// to match.
    	DF.setItems(DFormat, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	            TextView txtDate=(TextView)findViewById(R.id.textView3);
    	        	BtnDate.setText(DFormat[item]);
    	        	txtDate.setText(DFormat[item]);
    	        	DFo=item;
    	    }
    	});
    	BtnDate.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				DF.show();
			}});
        builder.setItems(TimeSelect, new DialogInterface.OnClickListener() {
    	    public void onClick(DialogInterface dialog, int item) {
    	        	BtnTime.setText(TimeSelect[item]);
    	        	pictime=item;
    	    }
    	});
        BtnTime.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				builder.show();
			}});
        

        BtnOnOff.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// Flips pixC and relabels the button to the opposite action.
            	if(pixC==0)
            	{BtnOnOff.setText("OFF");pixC=1;}else{BtnOnOff.setText("ON");pixC=0;}
            }
        });
        //Pic Assignment
        
        ImbPicPrev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// Stops at the first picture rather than wrapping around.
            	if(picStart>0)
            	{picStart--;
            	ImageView imgPic=(ImageView)findViewById(R.id.bgcolor);
            	imgPic.setImageResource(R.drawable.a01+picStart);
            	TextView txtPic=(TextView)findViewById(R.id.textView4);
            	txtPic.setText("Picture ["+Integer.toString(picStart+1)+"/15]");}
            }
        });
        ImbPicNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// The upper bound 14 keeps the index on a15, the last picture.
            	if(picStart<14)
            	{picStart++;
            	ImageView imgPic=(ImageView)findViewById(R.id.bgcolor);
            	imgPic.setImageResource(R.drawable.a01+picStart);
            	TextView txtPic=(TextView)findViewById(R.id.textView4);
            	txtPic.setText("Picture ["+Integer.toString(picStart+1)+"/15]");}
            }
        });
        //Background Assignment
        ImbBgPrev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	if(Blg>0)
            	{Blg--;
            	RelativeLayout Bgc=(RelativeLayout)findViewById(R.id.relativeLayout1);
            	Bgc.setBackgroundResource(R.drawable.b01+Blg);
            	TextView txtBg=(TextView)findViewById(R.id.textView5);
            	txtBg.setText("Background["+Integer.toString(Blg+1)+"/7]");}
            }
        });
        ImbBgNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            	// Caps at 6, which is b07; the label shows it as 7/7.
            	if(Blg<6)
            	{Blg++;
            	RelativeLayout Bgc=(RelativeLayout)findViewById(R.id.relativeLayout1);
            	Bgc.setBackgroundResource(R.drawable.b01+Blg);
            	TextView txtBg=(TextView)findViewById(R.id.textView5);
            	txtBg.setText("Background["+Integer.toString(Blg+1)+"/7]");}
            }
        });
    	
    }
    public void PicChoose()
    {
    	// Replaces the menu with a grid; choosing an item goes back through MainMnu, which
    	// rebuilds the menu.
    	setContentView(R.layout.cghome);
    	GridView gridview = (GridView) findViewById(R.id.gridView1);
    	  // Fills the shared array on each call, using the same consecutive-ID rule as MainMnu.
    	  for(int x=0;x<15;x++)
    	  {mImageIds2[x]=R.drawable.a01+x;}
    	  gridview.setAdapter(new ImageAdapter2(this));
          gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                                            public void onItemClick(AdapterView parent,View v,int position,long id){
                                            	// Grid positions 0..14 map directly to picture
                                            	// indexes, so no bounds check is needed.
                                            	picStart=position;
                                            	MainMnu();
                                            }
          
          });
    }
    /**
     * Each value is stored as one character, in the same order ClockWrite writes them. At end of
     * file, read returns -1, so a short file leaves the remaining fields as they were.
     */
    public static void CoRead()
    {
    	
    	
    	try {
			// A missing file is caught below, and the defaults stay in place.
			BufferedReader reader=new BufferedReader(new FileReader(Dirmap+"/config2.dat"));
			

			int c;
			// Each field takes the character's code; for example, a first character with code 1
			// sets pictime to 1, shown as "5 Mins".
			if((c=reader.read())!=-1)pictime=c;
			if((c=reader.read())!=-1)DFo=c;
			if((c=reader.read())!=-1)picStart=c;
			if((c=reader.read())!=-1)Blg=c;
			if((c=reader.read())!=-1)pixC=c;
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
    }
    /**
     * Shows the fifteen pictures in the grid and sizes each cell from the screen dimensions.
     */
    public class ImageAdapter2 extends BaseAdapter {
 	   private Context mContext;
 	   public ImageAdapter2(Context c)
 	   { 
 	      mContext = c; 
 	   }

 	   public int getCount() 
 	   { 
 	      return mImageIds2.length; 
 	   }

 	   public Object getItem(int position) 
 	   { 
 	      // No item objects or stable IDs are provided; the click handler uses only the position.
 	      return null; 

 	   }

 	   public long getItemId(int position) 
 	   { 
 	      return 0; 
 	   }

 	   public View getView(int position, View convertView, ViewGroup parent) 
 	   {
 	     ImageView imageView;

 	      // New cells are created and sized only when the grid has no recycled view to reuse.
 	      if (convertView == null) 
 	      {  
 	    	  imageView = new ImageView(mContext);
 	    	 Display display = getWindowManager().getDefaultDisplay(); 
 	    	 
 	    	    int height = display.getHeight();
 	    	    int width = display.getWidth();
 	        // A display 480 wide and 800 high takes the first branch, since 800 > 600, giving
 	        // 220x170 cells; a 240x320 display gets 80x80 cells.
 	        if(height>600)
         {imageView.setLayoutParams(new GridView.LayoutParams(220,170));
 	    	  imageView.setPadding(-100, 8, 100, 8);}
         else{
         	if(width<320)
 	    	{imageView.setLayoutParams(new GridView.LayoutParams(80,80));
 	    	  imageView.setPadding(-30, 8, 30, 8);}
 	    	  else{ imageView.setLayoutParams(new GridView.LayoutParams(100,110));
               imageView.setPadding(-40, 8, 40, 8);}     	  
             }
         	  imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

 	      } 
 	      else 
 	      { 
 	    	 imageView = (ImageView) convertView; 
 	     }

 	      // Recycled or new, each cell receives its picture for this position.
 	      imageView.setImageResource(mImageIds2[position]);

   	      return imageView; 
 	   }
 	}
    public void ClockWrite()
    {
    	File settingsDir = new File(Dirmap);

        // have the object build the directory, if needed.
        settingsDir.mkdir();
        try {
        	// FileWriter replaces the existing file, so each save rewrites every field.
        	FileWriter writer = new FileWriter(Dirmap+"config2.dat");
        	// write(int) writes one character with that code, so each small index takes one
        	// character, matching what CoRead reads.
        	writer.write(pictime);
        	writer.write(DFo);
        	writer.write(picStart);
        	writer.write(Blg);
        	writer.write(pixC);
        	// CoRead stops after five characters, so this sixth one is not read back.
        	writer.write(DFo);
        	writer.flush();
            writer.close();
        	} catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Not saved. Please check storage.", Toast.LENGTH_SHORT).show();
                // Returning here keeps the "Saved" message from showing after a failure.
                return;
            }
        Toast.makeText(this, "Saved. Please restart widget to update.", Toast.LENGTH_SHORT).show();


    }
    /**
     * When colorNo is 1, the chosen colour is stored in T1r, T1g and T1b; any other value stores it
     * in T2r, T2g and T2b.
     */
    public void PickColor(final int colorNo)
    {
    	 // The seek bars write the shared Tr, Tg and Tb, so the preview mixes the new channel with
    	 // the other two as they were last set.
    	 setContentView(R.layout.colorpicker);
    	 final TextView TCShow=(TextView)findViewById(R.id.textView1);
   
    	 SeekBar RB = (SeekBar)this.findViewById(R.id.seekBar1);
    	 SeekBar GB = (SeekBar)this.findViewById(R.id.seekBar2);
    	 SeekBar BB = (SeekBar)this.findViewById(R.id.seekBar3);
    	 
    	 RB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
    		 @Override
    		 public void onProgressChanged(SeekBar seekBar,
    		   int progress, boolean fromUser) {
    			 
    			 Tr=progress;
    			 // Color.rgb needs channels 0..255; the seek bars' range is set by the colorpicker
    			 // layout.
    			 TCShow.setTextColor(Color.rgb(Tr, Tg, Tb));
    			 

    		 }

    		 @Override
    		 public void onStartTrackingTouch(SeekBar seekBar) {}

    		 @Override
    		 public void onStopTrackingTouch(SeekBar seekBar) {}});
    	 GB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
    		 @Override
    		 public void onProgressChanged(SeekBar seekBar,
    		   int progress, boolean fromUser) {
    			 Tg=progress;
    			 TCShow.setTextColor(Color.rgb(Tr, Tg, Tb));

    		 }

    		 @Override
    		 public void onStartTrackingTouch(SeekBar seekBar) {}

    		 @Override
    		 public void onStopTrackingTouch(SeekBar seekBar) {}});
    	 BB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
    		 @Override
    		 public void onProgressChanged(SeekBar seekBar,
    		   int progress, boolean fromUser) {
    			 Tb=progress;
    			 TCShow.setTextColor(Color.rgb(Tr, Tg, Tb));

    		 }

    		 @Override
    		 public void onStartTrackingTouch(SeekBar seekBar) {}

    		 @Override
    		 public void onStopTrackingTouch(SeekBar seekBar) {}});
    	 Button BtnOk=(Button)findViewById(R.id.button1);
    	 Button BtnCancel=(Button)findViewById(R.id.button2);
    	 BtnOk.setOnClickListener(new View.OnClickListener(){

 			public void onClick(View v) {
 				
 				// Copies the working colour into the chosen slot, then rebuilds the main menu.
 				if(colorNo==1)
 				{ T1r=Tr;
 	 			  T1g=Tg;
 	 			  T1b=Tb;
 	 			  MainMnu();
 	 		}
 				else
 		    	{ T2r=Tr;
 	 			  T2g=Tg;
 	 			  T2b=Tb;
 	 			  MainMnu();
 	 		}
 				
 	 		}});
    	 
    	 // Cancel leaves T1 and T2 unchanged, but Tr, Tg and Tb keep the last slider values.
    	 BtnCancel.setOnClickListener(new View.OnClickListener(){

  			public void onClick(View v) 
  			{MainMnu();}});
    }
    
}

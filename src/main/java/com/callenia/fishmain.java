/*
 * Runs the fish screen: onCreate builds the myview, shows it, and starts a Timer whose task steps
 * the view at the period gettime() returns. Touch, trackball and orientation-sensor input are all
 * forwarded to that same view. The sensor is heard only while the activity is resumed, since
 * onResume registers the listener and onPause removes it. onDestroy stops the timer, the view's
 * sound and its database.
 */
package com.callenia;

import android.app.Activity;
import android.content.res.Configuration;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.Timer;

public class fishmain extends Activity implements SensorListener
{

   
    Timer myTimer;
    myview myview1;

     @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        									
		myview1 = new myview(this);

		myTimer = new Timer();

		setContentView(myview1);

		// gettime() serves as both the first delay and the period, so frames start one period
		// after creation. The Timer runs the task on its own thread, not the UI thread.
		myTimer.schedule(new myTimerTask(myview1), myview1.gettime(), myview1.gettime());

    }

	  


	  public void onConfigurationChanged(Configuration newConfig) 
      {
             super.onConfigurationChanged(newConfig);
      }

    public boolean onTrackballEvent(MotionEvent event) 
    {
		

		float x;
		float y;
		String inputtext;
		String inputytext;
        
        // For trackball events these are relative movements, so fishmove gets a step rather than a
        // screen position.
        x=event.getX();
        y=event.getY();

		inputtext="x is "+x+" and Y is "+y;
		inputytext="y is "+y;

        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN: break;
		case MotionEvent.ACTION_UP: 
					myview1.setinputtext("RELEASE"); 
					break;
		case MotionEvent.ACTION_MOVE: 
					myview1.setinputtext(inputtext);
					myview1.setinputytext(inputytext);
					myview1.fishmove(x,y);
					break;

        }
        return true;
    }

    public boolean onTouchEvent(MotionEvent event) 
    {
        float x;
		float y;
        
        x=event.getX();
        y=event.getY();
    
        switch(event.getAction())
		{
        case MotionEvent.ACTION_DOWN: break;
		// ACTION_DOWN is ignored; only lifting and dragging reach the view.
		case MotionEvent.ACTION_UP: myview1.handlemouseup(x,y); break;
		case MotionEvent.ACTION_MOVE: myview1.handlemousemove(x,y); break;
        }
    
        return true;
    }

	/*--------for sensor handing-----------*/
	private SensorManager sensorMgr;
    private long lastUpdate = -1;
    private float x, y, z;
    private float cx,cy,cz;
    private TextView xLabel;
    private TextView yLabel;
    private TextView zLabel;
    private TextView accuracyLabel;


	public void onAccuracyChanged(int sensor, int accuracy) 
	{
          switch(sensor)
		  {
            case SensorManager.SENSOR_ACCELEROMETER:
                 switch(accuracy)
				 {
                   case SensorManager.SENSOR_STATUS_ACCURACY_LOW: 
			                                                      break;
                   case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
						                                          break;
                   case SensorManager.SENSOR_STATUS_ACCURACY_HIGH: 
						                                          break;
                   case SensorManager.SENSOR_STATUS_UNRELIABLE: 
			                                                     break;
				 }                     
             break;
		  }
    }
   
	public void onSensorChanged(int sensor, float[] values)
	{
        if (sensor == SensorManager.SENSOR_ORIENTATION) 
	    {
              long curTime = System.currentTimeMillis();

              // Limits sensor input to one update per timer period. The strict greater-than drops
              // an event arriving exactly one period later, and lastUpdate moves on even when tilt
              // control is off.
              if (lastUpdate == -1 || (curTime - lastUpdate) > myview1.gettime()) 
			  {
                       lastUpdate = curTime;

					   // For the orientation sensor, values[1] is pitch and values[2] is roll, in
					   // degrees.
					   float x = values[1];
                       float y = values[2];
					float fx;
					float fy;

					if(myview1.getaccon()==1)
					{
						// Scales tilt down and flips its sign to make a move, e.g. pitch 20 and
						// roll -8 give fx -5 and fy 2.
						fx=-x/4;
						fy=-y/4;

					myview1.fishmove(fx,fy);
					  
				}
				}
		  } 

	 }
   /*--------end for sensor handing-----------*/

	protected void onPause() 
	{
      super.onPause();
      // Unregistering here stops sensor events while the activity is not in front, and onResume
      // fetches the manager again.
      sensorMgr.unregisterListener(this,SensorManager.SENSOR_ORIENTATION);
	  sensorMgr=null;
	  cx=0;
	  cy=0;
	  cz=0;
    }

    protected void onResume()
	{
         super.onResume();
                             
         sensorMgr = (SensorManager)getSystemService(SENSOR_SERVICE);   
        boolean accelSupported = sensorMgr.registerListener(this,SensorManager.SENSOR_ORIENTATION,SensorManager.SENSOR_DELAY_UI);
		if (!accelSupported) 
        {
                // the sensor is not available on this device
            sensorMgr.unregisterListener(this,SensorManager.SENSOR_ORIENTATION);
			Log.d("ddd","no acc");
        } 
     }

	protected void onDestroy()
	{
		super.onDestroy();
		// The timer and the music would otherwise play on after the activity is gone.
		myTimer.cancel();
		myview1.stopSound();
		myview1.mydatabase.close_db();
	}
    
} //end of activity

/*
 * Timer task that advances the view one frame, then asks for a redraw from the timer thread.
 */
package com.callenia;

import java.util.TimerTask;

class myTimerTask extends TimerTask
{
	myview myview1;

	public myTimerTask(myview view)
	{
		myview1=view;
	}

	public void run()
	{

		myview1.animateframe();
		myview1.postInvalidate(); // call on draw function
	}

}

/*
 * Models one swimming fish sprite: a position, a per-move velocity, a size and a four-step
 * animation counter. move() is called once per frame. It steps the position, advances the
 * animation, occasionally changes course, wraps the fish horizontally between -size and 480, and
 * bounces it vertically between 50 and 280. getpic() then picks the bitmap for the current frame
 * and facing, and getrec() gives its bounds. setfishpic must be called before getpic returns a
 * bitmap.
 */
package com.callenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

public class compfish
{
     float x=0;
     float y=0;
     float dx=0;
     float dy=0;
     Bitmap pic;
     int size;
     int myx;
     int myy;
     Rect myrec;
     int fishtype;

     int fishanimationcounter1;
     int turnchance;
     int turnchoice;

 Bitmap fishpic1;
 Bitmap fishpic2;
 Bitmap fishpic3;

 Bitmap rfishpic1;
 Bitmap rfishpic2;
 Bitmap rfishpic3;

     public compfish(Context context)
     {






         size=10;

         myrec=new Rect(0,0,size,size);

         fishanimationcounter1=1;
         fishtype=1;
     }

     public  void setfishcounter(int set)
     {
         fishanimationcounter1=set;
     }

     public void setfishpic(Bitmap f1,Bitmap f2,Bitmap f3,Bitmap rf1,Bitmap rf2,Bitmap rf3)
     {

                 fishpic1=f1;
         fishpic2=f2;
         fishpic3=f3;
         rfishpic1=rf1;
         rfishpic2=rf2;
         rfishpic3=rf3;

     }

     public Rect getrec()
     {
// Height is two thirds of the width using integer division, e.g. size 10 gives 20/3 = 6 pixels.
myrec.set((int)x,(int)y,(int)x+size,(int)y+size*2/3);
         return myrec;
     }

  
     public void setdirection(float x,float y)
     {
         dx=x;
         dy=y;
     }

     public void setfishtype(int type)
     {
         fishtype=type;
     }

     public float getx()
     {
         return x;
     }

     public float gety()
     {
         return y;
     }

     public int getsize()
     {
         return size;
     }

     public void setsize(int newsize)
     {
         size=newsize;
     }

     public int getmyx()
     {
         myx=(int) x;
         return myx;
     }

     public int getmyy()
     {
         myy=(int) y;
         return myy;
     }

     public Bitmap getpic()
     {
         // Moving left uses the fishpic set; anything else, including dx of 0, uses the rfishpic
         // set. Frame 4 reuses frame 2, so the cycle plays 1-2-3-2, and a counter outside 1 to 4
         // leaves the previous pic.
         if(dx<0)
         {


        switch (fishanimationcounter1) {

            case 1:
            pic=fishpic1;
                break;

            case 2:
             pic=fishpic2;
                break;
            case 3:
             pic=fishpic3;
                break;

                case 4:
                    pic=fishpic2;
                    break;
         }


         }
         else
         {
               switch (fishanimationcounter1) {

            case 1:
                   pic=rfishpic1;
                break;

            case 2:
             pic=rfishpic2;
                break;
            case 3:
            pic=rfishpic3;
                break;

                case 4:
                    pic=rfishpic2;
                    break;
         }


         }
         return pic;
     }

     public void setposition(float px,float py)
     {
         x=px;
         y=py;
     }

     public void stop()
     {
// Parks the fish at 600,600. If move() still runs, x > 480 makes the next call resize it and
// restart it at -size, and y > 280 sets dy to -1.
x=600;
y=600;
dx=0;
dy=0;

     }

     public void move()
     {
         x=x+dx;
         y=y+dy;

         fishanimationcounter1++;

         // Only an exact 5 resets the counter, so a value set above 5 through setfishcounter keeps
         // growing.
         if(fishanimationcounter1==5)
            fishanimationcounter1 =1;

         // About one move in 21 changes course; turnchoice values 0, 7, 8 and 9 change nothing.
         turnchance=(int)(Math.random()*21);
         if(turnchance==10)
         {
        turnchoice=(int)(Math.random()*10);
        switch(turnchoice)
        {
            case 1: dx=1;break;
            case 2: dx=-1;break;
            case 3: dy=1;break;
            case 4: dy=-1;break;
            case 5: dy=0;break;
            case 6: dy=0;break;
        }
         }

         if(x<-size)
         {
x=480;

// Type 1 gets a new width of 10 to 99 and type 2 one of 10 to 19; other types keep their size.
// Here x is set first, so the fish reappears at 480 whatever its new size.
if(fishtype==1)
size=(int)(Math.random()*90)+10;
else if(fishtype==2)
size=(int)(Math.random()*10)+10;

         }
         else if(x>480)
         {
if(fishtype==1)
size=(int)(Math.random()*90)+10;
else if(fishtype==2)
size=(int)(Math.random()*10)+10;

// Starts just off the left edge by its own (new) width.
x=-size;

         }


         if(y<50)
{
	dy=1;

}
else if(y>280)
{
	dy=-1;
}

     }
}

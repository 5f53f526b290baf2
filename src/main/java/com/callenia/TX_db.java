/*
 * Keeps one integer in a single-row SQLite table that persists between runs: the constructor opens
 * the database and makes sure the table and its row exist, get_saved_state reads that row, and
 * set_sdata overwrites it. Every failure is logged and swallowed. If the open fails, myDB stays
 * null, the other methods then do nothing, and get_saved_state returns 0.
 */
package com.callenia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

class TX_db
{
	private final String MY_DATABASE_NAME = "fishdatabase";
	private final String MY_DATABASE_TABLE = "fishtable";

	Context context;
	SQLiteDatabase myDB= null;

	public TX_db(Context c) 
	{
        	try
		{
			context = c;
			myDB = c.openOrCreateDatabase(MY_DATABASE_NAME, Context.MODE_PRIVATE, null);
			myDB.execSQL("CREATE TABLE IF NOT EXISTS " + MY_DATABASE_TABLE + " ( sdata INTEGER );");

			// make sure the table holds one row
			Cursor cursor = myDB.rawQuery("SELECT sdata FROM " + MY_DATABASE_TABLE, null);
			if (!cursor.moveToFirst())
			{
				// Seeding a row on first run gives the later UPDATE, which has no WHERE clause, a
				// row to change.
				myDB.execSQL("INSERT INTO " + MY_DATABASE_TABLE + " (sdata) VALUES ('') ");
			}
			cursor.close();
		}
		catch (Exception ex) 
		{
			Log.d("<TX_db::atd_db>", "Error: " + ex.toString());
		}
	}
	
	// function to get saved values
	public int get_saved_state() 
	{
		int s = 0;
		
		try 
		{
			if (myDB != null) 
			{
				Cursor c = myDB.rawQuery("SELECT sdata FROM " + MY_DATABASE_TABLE, null);
				int dataColumnIndex = c.getColumnIndex("sdata");
				
				// With no row, or no sdata column, s stays 0, so a caller cannot tell a stored 0
				// from a missing value.
				if (c != null && dataColumnIndex >= 0 && c.moveToFirst()) 
				{
					s = c.getInt(dataColumnIndex);
				}
				c.close();
			}
		}
		catch (Exception ex) 
		{
			Log.d("<TX_db::get_saved_state>", "Error: " + ex.toString());
		}
		
		return s;
	}

	public void close_db() 
	{
		if (myDB != null) 
		{
			myDB.close();
		}
	}



	public void set_sdata(int s) 
	{
		try 
		{
			if (myDB != null) 
			{
				myDB.execSQL("update " + MY_DATABASE_TABLE + " set sdata='" + s + "';");
			}
		}
		catch (Exception ex) 
		{
			Log.d("<TX_db::set_sdata>", "Error: " + ex.toString());
		}
	}
	
}

/*
 * Holds composer state for the whole process: a static AppRegisterInterface that the host app
 * registers to supply typed data lists and a help image, and a lazily created singleton carrying a
 * shared SharedContact list. getAppInstance returns null until registerApp has run.
 */
package com.valderix.lib.composer4a.callbacks;

import android.graphics.Bitmap;

import com.valderix.lib.composer4a.model.SharedContact;

import java.util.ArrayList;

public class ComposerRegister
{
	private static ComposerRegister composerRegisterInstance = null;
	private ArrayList<SharedContact> contactsData;
	public interface AppRegisterInterface 
	{
		public <T> ArrayList<T> getAppData(Class<T> classObj);
		public Bitmap getComposerHelpImage();
	}
	
	private static AppRegisterInterface myapp = null;
	
	public static AppRegisterInterface getAppInstance()
	{
		return myapp;
	}
	
	public static void registerApp(AppRegisterInterface appinterface)
	{
		myapp = appinterface;
	}
	
	public static ComposerRegister getComposerRegisterInstance()
	{
		// Created on the first call; later calls return the same object.
		if( composerRegisterInstance == null )
		{
			composerRegisterInstance = new ComposerRegister();
		}
		
		return composerRegisterInstance;
	}

	public ArrayList<SharedContact> getContactsData() {
		return contactsData;
	}

	/**
	 * Stores the caller's list by reference; contactsData stays null until this is called.
	 */
	public void setContactsData(ArrayList<SharedContact> contactsData) {
		this.contactsData = contactsData;
	}
	
}

/*
 * Serializable selection passed between activities as an intent extra. It holds the selected paths
 * in pick order, a per-position array of pick numbers (0 when unselected) and the total selected.
 * The list and array are stored by reference.
 */
package com.valderix.lib.is4a;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaSelectionSRO implements Serializable
{
	ArrayList<String> selectedImagePath;
	
	int[] selectedImages; //for saving selected images in view selection screen and store selection sequence
	int totalSelected;
	
	public ArrayList<String> getSelectedImagePath() 
	{
		return selectedImagePath;
	}
	
	public void setSelectedImagePath(ArrayList<String> selectedImagePath)
	{
		this.selectedImagePath = selectedImagePath;
	}
	
	public int[] getSelectedImages() 
	{
		return selectedImages;
	}
	
	public void setSelectedImages(int[] selectedImages)
	{
		this.selectedImages = selectedImages;
	}

	public int getTotalSelected() 
	{
		return totalSelected;
	}

	public void setTotalSelected(int totalSelected) 
	{
		this.totalSelected = totalSelected;
	}
}

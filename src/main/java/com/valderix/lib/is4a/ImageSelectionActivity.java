/*
 * Multi-select picker over the external MediaStore images, newest first by date taken. A
 * CursorLoader fills parallel arrays of paths and ids indexed by grid position. ImageAdapter draws
 * micro thumbnails lazily and numbers each selected image by the order it was picked. A
 * MediaSelectionSRO passed in under "selection_state" restores an earlier selection, and the Done
 * item returns the current one under the same key with RESULT_OK; "max_selection" caps picks, and
 * zero or absent means all loaded images.
 */
package com.valderix.lib.is4a;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ImageSelectionActivity extends AppCompatActivity implements	LoaderManager.LoaderCallbacks<Cursor> 
{
	/**
	 * Number of loaded images, which is also the adapter's item count.
	 */
	private int count;
	/**
	 * Thumbnail cache by position, filled on first display.
	 */
	private Bitmap[] thumbnails;
	private boolean[] thumbnailsselection;
	/**
	 * File path per grid position; selections are tracked by path in mSelectedPathList.
	 */
	private String[] arrPath;
	/**
	 * MediaStore _ID per position, used to fetch thumbnails.
	 */
	private int[] thumbId;
	private ImageAdapter imageAdapter;
	/**
	 * Per position, the 1-based pick order, or 0 if unselected; picking position 4 then position 1
	 * gives [4]=1 and [1]=2.
	 */
	private int[] imageSelection;
	/**
	 * Stays 0 until set from the intent or, after loading, from the image count.
	 */
	private int MAX_SELECTION = 0;
	/**
	 * Selected paths in the order they were picked.
	 */
	ArrayList<String> mSelectedPathList = new ArrayList<String>();	
	/**
	 * Number of selected images; the next pick gets this plus one.
	 */
	int mSelectionCount = 0;
	private MenuItem doneMenuItem;
	
    @Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		if( getIntent().hasExtra("max_selection")) 
		{
			MAX_SELECTION = getIntent().getExtras().getInt("max_selection");
		}

		// Results arrive in onLoadFinished, which attaches the grid adapter.
		getSupportLoaderManager().initLoader(0, null, this);
		
		init();
	}
    
    private void init()
    {
    	ActionBar actionBar = getSupportActionBar();

    	actionBar.setTitle("Camera Roll");
    	actionBar.setDisplayHomeAsUpEnabled(true);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
    	// Home finishes without calling setResult, so the caller receives RESULT_CANCELED.
    	if (item.getItemId() == android.R.id.home) 
    	{
	        finish();
        }
    	
    	if(item.getItemId() == doneMenuItem.getItemId())
    	{
    		setSelectionAndExit();
    	}

        return super.onOptionsItemSelected(item);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.image_selection_menu, menu);
        // Takes the first item of image_selection_menu as the Done action.
        doneMenuItem = menu.getItem(0);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
	}

	/**
	 * Rebuilds the numbering from mSelectedPathList in grid order, not the original pick order:
	 * selected paths at positions 2 and 7 become 1 and 2. It then attaches a fresh adapter.
	 */
	private void setSelectionState()
	{
		count = arrPath.length;
		thumbnailsselection = new boolean[count];
		imageSelection = new int[count];
		GridView imagegrid = (GridView) findViewById(R.id.PhoneImageGrid);

		int tempCount = 1;

		for(int i=0;i<imageSelection.length; i++ )
		{
			if( mSelectedPathList.contains(arrPath[i] ))
			{
				imageSelection[i] = tempCount;
				tempCount++;
			}
			else
			{
				imageSelection[i] = 0;
			}
		}
		imageAdapter = new ImageAdapter();
		imagegrid.setAdapter(imageAdapter);
	}
	
	/**
	 * Packs the selection into the launching intent, so sending that intent back in restores it.
	 */
	private void setSelectionAndExit()
	{
		MediaSelectionSRO selectedState = new MediaSelectionSRO();
		selectedState.setSelectedImagePath(mSelectedPathList);
		selectedState.setSelectedImages(imageSelection);
		selectedState.setTotalSelected(mSelectionCount);
		
		// Reusing the incoming intent also returns its other extras, such as max_selection.
		Intent resultIntent = getIntent();
		resultIntent.putExtra("selection_state", selectedState);
		this.setResult(RESULT_OK, resultIntent);
		
		finish();
	}

	/**
	 * Shows the cached thumbnail, or shows the icon while it fetches the MICRO_KIND thumbnail
	 * synchronously on this thread and caches it. A null result stays uncached and is fetched
	 * again on the next bind.
	 */
	private void setBitmap(final ImageView iv, final int id, final int position)
	{
		if(thumbnails[position] != null)
		{
			iv.setImageBitmap(thumbnails[position]);
		}
		else
		{
			iv.setImageResource(R.drawable.icon);
			thumbnails[position]=MediaStore.Images.Thumbnails.getThumbnail(getApplicationContext().getContentResolver(),id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
			iv.setImageBitmap(thumbnails[position]);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args)
	{
		// DESC on DATE_TAKEN puts the newest images at position 0.
		String[] projection = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID };
		return new CursorLoader(this,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,
				null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor imagecursor) 
	{
		if (imagecursor != null)
		{
			int image_column_index = imagecursor.getColumnIndex(MediaStore.Images.Media._ID);
			// Every array is reallocated to the new cursor size, so positions always match cursor
			// rows.
			this.count = imagecursor.getCount();
			this.thumbnails = new Bitmap[this.count];
			this.arrPath = new String[this.count];
	
			this.thumbId = new int[this.count];
			this.thumbnailsselection = new boolean[this.count];
			this.imageSelection = new int[this.count];
	
			for (int i = 0; i < this.count; i++) 
			{
				imagecursor.moveToPosition(i);
				int id = imagecursor.getInt(image_column_index);
				int dataColumnIndex = imagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
	
				thumbId[i] = id;
				arrPath[i] = imagecursor.getString(dataColumnIndex);
			}	
			
			MediaSelectionSRO objSelection = null;
			
			Bundle extras = getIntent().getExtras();
			
	        if (extras != null) 
	        {
	        	objSelection = (MediaSelectionSRO) extras.getSerializable("selection_state");
	        }
	        
	        // With no saved state, the grid starts with nothing selected.
	        if( objSelection == null )
	        {
	        	GridView imagegrid = (GridView) findViewById(R.id.PhoneImageGrid);
	        	imageAdapter = new ImageAdapter();
	        	imagegrid.setAdapter(imageAdapter);
	        }
	        else
	        {
	        	// mSelectionCount is then taken from the path list size rather than the saved
	        	// total, and setSelectionState recomputes imageSelection from the paths, replacing
	        	// the saved array.
	        	this.imageSelection = objSelection.getSelectedImages();
	        	mSelectionCount = objSelection.getTotalSelected();
	        	mSelectedPathList = objSelection.getSelectedImagePath();
	        	mSelectionCount = mSelectedPathList.size();
	        	
	        	this.setSelectionState();
	        	
	        }
			
			// Zero means no limit was given, so the cap becomes the image count.
			if( MAX_SELECTION == 0 )
			{
				MAX_SELECTION = this.count;
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	/**
	 * Cached child views of one grid cell, stored as the cell's tag.
	 */
	class ViewHolder 
	{
		ImageView imageview;
		TextView tvSelectionNumber;
		public LinearLayout tvSelectionLayer;
		int id;
	}

	public class ImageAdapter extends BaseAdapter 
	{
		private LayoutInflater mInflater;

		public ImageAdapter() 
		{
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() 
		{
			return count;
		}

		public Object getItem(int position) 
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			final ViewHolder holder;
			if (convertView == null) 
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.galleryitem, null);
				holder.imageview = (ImageView) convertView.findViewById(R.id.thumbImage);
				holder.tvSelectionNumber = (TextView)convertView.findViewById(R.id.tv_selection_number);
				holder.tvSelectionLayer = (LinearLayout)convertView.findViewById(R.id.tv_layer_background);
				convertView.setTag(holder);
			} 
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			final ViewHolder clickHolder = holder;
			// Child ids are set to the position so the click handler can read the tapped image
			// with v.getId().
			holder.tvSelectionNumber.setId(position);
			holder.imageview.setId(position);
			holder.tvSelectionLayer.setId(position);
			holder.imageview.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					setSelectionState(clickHolder, v);
				}
			});

			setBitmap(holder.imageview,thumbId[position], position);
			
			// The overlay and number show only when this position's path is selected, because
			// recycled cells keep their old state.
			if( mSelectedPathList.contains(arrPath[position])) 
			{
				holder.tvSelectionLayer.setVisibility( View.VISIBLE );
				holder.tvSelectionNumber.setText(String.valueOf(imageSelection[position]));
			}
			else
			{
				holder.tvSelectionLayer.setVisibility( View.GONE );
			}
			holder.id = position;

			return convertView;
		}

		/**
		 * Toggles the tapped image. Deselecting closes the numbering gap: with picks 1, 2 and 3,
		 * removing 2 turns 3 into 2. Selecting under MAX_SELECTION gives the next number; at the
		 * cap, a Toast is shown instead.
		 */
		private void setSelectionState(ViewHolder holder, View v )
		{
			int id =  v.getId();
			
			if( imageSelection[id] > 0 )
			{
				holder.tvSelectionLayer.setVisibility( View.GONE );
				thumbnailsselection[id] = false;
				
				// renumber the selections made after the one being removed
				for(int i=0; i<imageSelection.length; i++)
				{
					if(imageSelection[i] > imageSelection[id] && id != i )
					{
						imageSelection[i] = imageSelection[i] - 1;
					}
				}
				imageSelection[id] = 0;
				mSelectionCount -- ;
				mSelectedPathList.remove(arrPath[id]);
				
				// A full redraw is needed because other visible cells' numbers may have shifted.
				notifyDataSetChanged();
			}
			else if( mSelectedPathList.size() < MAX_SELECTION )
			{
				holder.tvSelectionLayer.setVisibility( View.VISIBLE );
				thumbnailsselection[id] = true;
				// Pre-increment: with 2 already selected, this image gets 3.
				imageSelection[id] = ++mSelectionCount;
				
				holder.tvSelectionNumber.setText( String.valueOf(imageSelection[id]) );
				mSelectedPathList.add(arrPath[id]);
			}
			else
			{
				Toast.makeText(ImageSelectionActivity.this, "Maximum " + MAX_SELECTION  + " can be selected at a time.", Toast.LENGTH_LONG).show();
			}
		}
	}
}

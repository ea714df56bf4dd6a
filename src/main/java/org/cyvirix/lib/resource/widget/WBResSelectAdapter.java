/*
 * Binds an array of WBRes items into selectable cells that show an icon, an optional caption,
 * download and like overlays, and a highlight on the item at selectedPosition. getView inflates
 * and sizes a cell once, keeps its child views in a ViewHolder stored as the view's tag, and on
 * reuse resets the highlight, overlays and bitmap before loading the new item's icon, either at
 * once or through a callback. Each bound cell is recorded in viewCache under its position, so
 * showDownloading, hideDownloading and showDownloadFailed can change a visible cell later.
 * Failures pass through a Handler, so that change runs on the thread that created the adapter.
 * Size and scale settings take effect only when a cell is inflated, while highlight settings are
 * applied on every bind.
 */
package org.cyvirix.lib.resource.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cyvirix.lib.R;
import org.cyvirix.lib.bitmap.BitmapUtils;
import org.cyvirix.lib.resource.BitmapCallback;
import org.cyvirix.lib.resource.IndexRes;
import org.cyvirix.lib.resource.WBImageRes;
import org.cyvirix.lib.resource.WBRes;
import org.cyvirix.lib.utils.ScreenUtils;
import org.cyvirix.lib.view.image.BorderImageView;

public class WBResSelectAdapter extends ArrayAdapter<WBRes> {
	private LayoutInflater inflater;
	/**
	 * -1 means no item is highlighted; a change only shows when getView binds the affected rows
	 * again.
	 */
	public int selectedPosition = -1;
	private int borderColor = Color.rgb(0, 235, 232);
	/**
	 * Maps an adapter position to the cell last bound for it; the download-state methods look
	 * cells up here and do nothing for a position with no entry.
	 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	/**
	 * Icon, item and text sizes are in dp and are converted with ScreenUtils.dp2px when a cell is
	 * inflated.
	 */
	private int iconWidth = 52;
	private int iconHeight = 52;
	private int itemHeight = 60;
	private int labelBottomMargin = 0;
	private Context context;
	private List<ViewHolder> holders = new ArrayList<ViewHolder>();

	private int textColor = Color.BLACK;
	private int textBackgroundColor = Color.TRANSPARENT;

	private int selectedTextColor = Color.WHITE;
	private int selectedTextBackgroundColor = Color.GRAY;

	private int textWidth = 52;
	/**
	 * Non-positive values leave the caption height from the layout.
	 */
	private int textHeight = -1;
	private int textSize = 11;
	private boolean autoFitWidth = false;
	/**
	 * 0 disables this; a positive dp value replaces the computed item width even when it is
	 * smaller.
	 */
	private int minItemWidth = 0;

	private ScaleType scaleType = ScaleType.FIT_CENTER;
	private ScaleType selectedScaleType = scaleType;
	private boolean overrideScaleType = false;

	private boolean filletEnabled = false;
	private boolean selectedTextOnly = false;

	/**
	 * Width in dp of the selection image; -1 keeps the layout's width.
	 */
	private int selectedItemWidth = -1;
	private boolean circleBorderEnabled = false;
	private float circleRadius = 500;
	float borderWidth = 5f;

	/**
	 * Holds the first bitmap of the most recent async item; a cell bitmap identical to it is never
	 * recycled on rebind.
	 */
	private Bitmap placeholderBitmap;

	private boolean useSelectedScaleType = false;
	private int textBottomMargin = 6;
	
	private boolean showImageBorder=false;
	private Bitmap imageBorderBitmap=null;
	
	/**
	 * The array backs ArrayAdapter's getItem and count; the inflater is looked up once for use in
	 * getView.
	 */
	public WBResSelectAdapter(Context context, WBRes[] res) {
		super(context, R.layout.res_view_widget_selectitem, res);
		int size = 0;
		if (res != null) {
			size = res.length;
		}
		inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

		String packageName = context.getApplicationInfo().packageName;
	}

	/**
	 * Created during construction, so it runs messages on that thread's Looper; message 1 carries
	 * a position boxed as an Integer.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (what == 0) {

			} else if (what == 1) {
				// The position round-trips through toString, so Integer 3 becomes "3" and parses
				// back to 3.
				int index = Integer.parseInt(msg.obj.toString());
				View view = viewCache.get(index);
				if (view != null) {
					ViewHolder holder = (ViewHolder) view.getTag();
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.backgroundImage.setVisibility(View.VISIBLE);
					holder.downloadIcon.setVisibility(View.VISIBLE);
					Toast.makeText(context, "Download failed!",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	// Crops the bitmap to a circle with a white outline; the source is recycled once resized.
	private Bitmap makeCircle(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		// Side length is the shorter edge capped at 90 px, so 200x120 gives 90 and 60x80 gives 60.
		int w = 90;

		int radius = 0;
		if (bitmap.getWidth() > bitmap.getHeight()) {
			radius = bitmap.getHeight();
		} else {
			radius = bitmap.getWidth();
		}
		if (radius > w) {
			radius = w;
		}
		w = radius;

		// The source is recycled only when resize returns a bitmap; otherwise drawing continues on
		// the original.
		Bitmap resizeMap = BitmapUtils.resize(bitmap, w, w);
		if (resizeMap != null) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = resizeMap;
		}

		try {
			Bitmap bitmap_icon = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Config.ARGB_8888);

			Canvas canvas;
			try {
				canvas = new Canvas(bitmap_icon);
			} catch (Exception e1) {
				e1.printStackTrace();
				if (bitmap_icon != null && !bitmap_icon.isRecycled())
					bitmap_icon.recycle();
				// If a canvas cannot wrap the new bitmap, a mutable copy of the source is drawn on
				// instead.
				bitmap_icon = bitmap.copy(Config.ARGB_8888, true);

				canvas = new Canvas(bitmap_icon);
			}
			Rect rect = new Rect(0, 0, w, w);
			Bitmap source = bitmap;
			Paint paint = new Paint();
			paint.setAntiAlias(true);

			canvas.drawARGB(0, 255, 255, 255);
			int color = 0xff424242;
			paint.setColor(color);
			int s = bitmap.getWidth();
			// The disc is inset 10 px on each side, so a 90 px image keeps a circle 70 px across.
			RectF rectF = new RectF(10, 10, bitmap.getWidth() - 10,
					bitmap.getHeight() - 10);
			s = bitmap.getWidth();
			canvas.drawArc(rectF, 0, 360, true, paint);
			// SRC_IN keeps source pixels only where the grey disc was drawn, leaving the corners
			// transparent.
			paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

			canvas.drawBitmap(source, rect, rect, paint);

			Paint pbitmap = new Paint();
			pbitmap.setAntiAlias(true);// 设置画笔的锯齿效果
			pbitmap.setStrokeWidth(3);
			pbitmap.setStyle(Style.STROKE);
			pbitmap.setColor(Color.WHITE);
			// The 3 px white ring sits 5 px inside the edge; width serves as both centre
			// coordinates because the bitmap is square after resizing.
			canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getWidth() / 2f,
					bitmap.getWidth() / 2f - 5, pbitmap);

			return bitmap_icon;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Caches a cell's child views; iconBitmap is the bitmap this adapter set on the icon, kept so
	 * it can be recycled when the cell is rebound.
	 */
	private class ViewHolder {
		public BorderImageView icon;
		public ProgressBar progressBar;
		public ImageView downloadIcon;
		public ImageView backgroundImage;
		public ImageView likeIcon;
		public TextView textView;
		public Bitmap iconBitmap;
	}

	/**
	 * A zero-length animation with equal start and end alpha and fillAfter leaves the view drawn
	 * at that alpha, so alpha 0 hides it visually while it stays VISIBLE.
	 */
	private void fadeView(View v, float value) {
		AlphaAnimation alpha = new AlphaAnimation(value, value);
		alpha.setDuration(0);
		alpha.setFillAfter(true);
		v.startAnimation(alpha);
	}

	/**
	 * Only cells inflated after this call use the new size; existing cells keep the layout params
	 * they were given.
	 */
	public void setItemSize(int iconWidth, int iconHeight) {
		this.iconWidth = iconWidth;
		this.iconHeight = iconHeight;
	}

	/**
	 * Can be called off the UI thread, since the view changes happen in handler.
	 */
	public void showDownloadFailed(int position) {
		handler.obtainMessage(1, Integer.valueOf(position)).sendToTarget();
	}

	/**
	 * Hides the progress bar and background overlay; the download icon is left as it is.
	 */
	public void hideDownloading(int position) {
		View view = viewCache.get(position);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.backgroundImage.setVisibility(View.INVISIBLE);
		}

	}
    /**
     * Set only when a new cell is inflated for the selected position.
     */
    ViewHolder selectedHolder;
	@Override
	public View getView(final int position, final View convertView,
			ViewGroup parent) {
		View reuseableView = convertView;
		try {
			final WBRes res = getItem(position);
			res.setContext(context);
			// Resources that are not WBImageRes count as available and not liked.
			boolean availible = true;
			if (res instanceof WBImageRes) {
				availible = ((WBImageRes) res).isAvailable(getContext());
			}
			boolean like = false;
			if (res instanceof WBImageRes) {
				like = ((WBImageRes) res).getLoaded();
			}
			ViewHolder holderView;
			// A reused cell may have shown another item, so its highlight, bitmap and overlays are
			// reset here.
			if (convertView != null) {
				holderView = (ViewHolder) convertView.getTag();
				holderView.icon.setTag(res);

				// In text-only mode this recolours the text of the row being bound.
				if (selectedPosition != position) {
					if (selectedTextOnly) {
						if (holderView.textView != null) {
							holderView.textView.setTextColor(textColor);
							holderView.textView.setBackgroundColor(textBackgroundColor);
						}
					} else {
						holderView.icon.setShowBorder(false);
					}
				} else {
					BorderImageView icon = holderView.icon;
					if (selectedTextOnly) {
						if (holderView.textView != null) {
							holderView.textView.setTextColor(selectedTextColor);
							holderView.textView.setBackgroundColor(selectedTextBackgroundColor);
						}
					} else {
						icon.setBorderColor(borderColor);
						holderView.icon.setShowBorder(true);
						holderView.icon.setBorderWidth(borderWidth);
						holderView.icon.setShowImageBorder(showImageBorder, imageBorderBitmap);

						if (circleBorderEnabled) {
							holderView.icon.setCircleBorder(circleBorderEnabled,
									circleRadius);
						}
					}
				}

				BorderImageView imageView = holderView.icon;
				imageView.setImageBitmap(null);
				Bitmap bitmap = holderView.iconBitmap;
				// The shared async placeholder is not recycled here, because other cells may be
				// showing it.
				if (bitmap != placeholderBitmap) {
					if (bitmap != null && !bitmap.isRecycled()) {
						holderView.iconBitmap.recycle();
					}
				}
				holderView.iconBitmap = null;

				ImageView downloadIcon = holderView.downloadIcon;
				ProgressBar progressBar = holderView.progressBar;

				// The progress bar is hidden only for available items; for others it keeps its
				// current visibility.
				if (downloadIcon != null) {
					if (availible) {
						downloadIcon.setVisibility(View.INVISIBLE);
						holderView.backgroundImage.setVisibility(View.INVISIBLE);
						progressBar.setVisibility(View.INVISIBLE);
					} else {
						downloadIcon.setVisibility(View.VISIBLE);
						holderView.backgroundImage.setVisibility(View.VISIBLE);
					}
				}
				if (like) {
					holderView.likeIcon.setVisibility(View.VISIBLE);
				} else {
					holderView.likeIcon.setVisibility(View.INVISIBLE);
				}

			} else {
				// New cell: size and style settings below are applied only here and not on reuse.
				reuseableView = inflater.inflate(
						R.layout.res_view_widget_selectitem, parent, false);
				final BorderImageView imageView = (BorderImageView) reuseableView
						.findViewById(R.id.item_icon);
				if (filletEnabled) {
					imageView.setFilletState(filletEnabled);
				}
				if(overrideScaleType){
					imageView.setScaleType(scaleType);
				}
				ViewGroup.LayoutParams params = reuseableView
						.getLayoutParams();
				if (null != params) {
					params.height = (int) ScreenUtils.dp2px(getContext(),
							itemHeight);
					// Item width is at least the icon width plus 8 dp; minItemWidth then overrides
					// it, and autoFitWidth widens the result.
					if (ScreenUtils.dp2px(getContext(), iconWidth + 8) > params.width) {
						params.width = ScreenUtils.dp2px(getContext(),
								iconWidth + 8);
					}
					if (minItemWidth > 0) {
						params.width = ScreenUtils.dp2px(getContext(), minItemWidth);
					}
					if (autoFitWidth) {
						// widen the item until the screen holds a count of items whose fraction lies between 0.4 and 0.6
						float width = ScreenUtils.getScreenWidth(context);
						int itemWidth = params.width;

						while (true) {
							// For a 1080 px screen and 180 px items, 1080/180 = 6.0 has fraction
							// 0, so the width grows until 1080/193 ≈ 5.596 falls inside the range
							// and 193 is used.
							float x = width / itemWidth;
							double y = x - (int) x;
							if (y <= 0.4 || y >= 0.6) {
								itemWidth++;
							} else {
								break;
							}
						}
						params.width = itemWidth;
					}

				}

				LayoutParams iParam = (LayoutParams) imageView
						.getLayoutParams();
				if (null != iParam) {
					// Icon and its frame get the same dp size, independent of the item width.
					iParam.width = (int) ScreenUtils.dp2px(getContext(), iconWidth);
					iParam.height = (int) ScreenUtils
							.dp2px(getContext(), iconHeight);
				}

				if (useSelectedScaleType) {
					imageView.setScaleType(selectedScaleType);
				}

				FrameLayout layout = (FrameLayout) reuseableView
						.findViewById(R.id.item_layout);

				FrameLayout.LayoutParams fparam = (FrameLayout.LayoutParams) layout
						.getLayoutParams();
				if (fparam != null) {
					fparam.width = (int) ScreenUtils.dp2px(getContext(), iconWidth);
					fparam.height = (int) ScreenUtils.dp2px(getContext(),
							iconHeight);
				}

				// Captioned items lift the icon and its frame by textBottomMargin.
				if (res.getIsShowText()) {
					iParam.bottomMargin = ScreenUtils.dp2px(getContext(),
							textBottomMargin);
					fparam.bottomMargin = ScreenUtils.dp2px(getContext(),
							textBottomMargin);
				}

				ProgressBar progressBar = ((ProgressBar) reuseableView
						.findViewById(R.id.progressBar));
				ImageView downloadIcon = ((ImageView) reuseableView
						.findViewById(R.id.imageDownload));
				ImageView backgroundImage = (ImageView) reuseableView
						.findViewById(R.id.imageBackGround);
				ImageView selected = ((ImageView) reuseableView
						.findViewById(R.id.imgItemSelect));

				ImageView likeIcon = (ImageView) reuseableView
						.findViewById(R.id.imageLike);

				final TextView textView = (TextView) reuseableView
						.findViewById(R.id.textView1);
				if (textView != null) {
					textView.setTextColor(textColor);
					// A transparent setting leaves the layout's own background.
					if (textBackgroundColor != Color.TRANSPARENT) {
						textView.setBackgroundColor(textBackgroundColor);
					}
					textView.setWidth(ScreenUtils.dp2px(getContext(), textWidth));
					textView.setTextSize(textSize);
					if (textHeight > 0) {
						textView.setHeight(ScreenUtils.dp2px(getContext(),
								textHeight));
					}
					if (res.getIsShowText()) {
						textView.setVisibility(View.VISIBLE);
					} else {
						textView.setVisibility(View.INVISIBLE);
					}

					// 0 keeps the caption's margin from the layout.
					if (labelBottomMargin != 0) {
						LayoutParams tParams = (LayoutParams) textView
								.getLayoutParams();
						tParams.bottomMargin = (int) ScreenUtils
								.dp2px(getContext(), labelBottomMargin);
						textView.setLayoutParams(tParams);
					}
				}
				
				if(selectedItemWidth>0){
					LayoutParams tParams = (LayoutParams) selected
							.getLayoutParams();
					tParams.width = (int) ScreenUtils
							.dp2px(getContext(), selectedItemWidth);
					selected.setLayoutParams(tParams);
				}
				
				// The tag identifies the item this icon is bound to; async callbacks compare
				// against it.
				imageView.setTag(res);

				holderView = new ViewHolder();
				holderView.icon = imageView;
				holderView.progressBar = progressBar;
				holderView.downloadIcon = downloadIcon;
				holderView.backgroundImage = backgroundImage;
				holderView.likeIcon = likeIcon;
				holderView.textView = textView;
				// In text-only mode the caption is recoloured instead of drawing a border.
				if (selectedPosition == position) {
					selectedHolder=holderView;
					if (!selectedTextOnly) {
						imageView.setBorderColor(borderColor);
						holderView.icon.setShowBorder(true);
						holderView.icon.setBorderWidth(borderWidth);
						holderView.icon.setShowImageBorder(showImageBorder, imageBorderBitmap);
						if (circleBorderEnabled) {
							holderView.icon.setCircleBorder(circleBorderEnabled,
									circleRadius);
						}
						holderView.icon.invalidate();
					} else if (textView != null) {
						textView.setTextColor(selectedTextColor);
						selectedHolder.textView.setBackgroundColor(selectedTextBackgroundColor);
					}
				}

				// Unavailable items show the download icon at half alpha over a background at 0.2
				// alpha.
				if (availible) {
					downloadIcon.setVisibility(View.INVISIBLE);
					holderView.backgroundImage.setVisibility(View.INVISIBLE);

					fadeView(downloadIcon, 0.0f);
					fadeView(backgroundImage, 0.0f);

				} else {
					downloadIcon.setVisibility(View.VISIBLE);
					holderView.backgroundImage.setVisibility(View.VISIBLE);
					fadeView(downloadIcon, 0.5f);
					fadeView(backgroundImage, 0.2f);
				}
				if (like) {
					holderView.likeIcon.setVisibility(View.VISIBLE);
				} else {
					holderView.likeIcon.setVisibility(View.INVISIBLE);
				}

				reuseableView.setTag(holderView);
				holders.add(holderView);
			}

			// IndexRes items draw no bitmap: getIndex is passed to setBackgroundColor as the
			// icon's colour.
			if (res instanceof IndexRes) {
				IndexRes indexRes = (IndexRes) res;
				holderView.icon.setBackgroundColor(indexRes.getIndex());
				holderView.iconBitmap = null;
				if (holderView.textView != null) {
					if (res.getIsShowText()) {
						// A text colour of 0 keeps the colour the cell already has.
						if (res.getTextColor() != 0)
							holderView.textView.setTextColor(res.getTextColor());
						holderView.textView.setText(res.getShowText());
					} else {
						holderView.textView.setText("");
					}
				}

			} else {

				Bitmap bitmap = holderView.iconBitmap;
				Bitmap icon = res.getIconBitmap();
				if (bitmap != placeholderBitmap) {
					if (bitmap != null && !bitmap.isRecycled()) {
						holderView.icon.setImageBitmap(null);
						bitmap.recycle();
					}
				}
				if (holderView.textView != null) {
					if (res.getIsShowText()) {
						if (res.getTextColor() != 0)
							holderView.textView.setTextColor(res.getTextColor());
						holderView.textView.setText(res.getShowText());
					} else {
						holderView.textView.setText("");
					}
				}
				final ViewHolder holderRef = holderView;
				// The synchronous icon becomes the shared placeholder so that later rebinds do not
				// recycle it. The callback writes into holderRef only while its icon is still
				// tagged with this item, so a row reused for another position keeps its image.
				if (res.getAsyncIcon()) {
					placeholderBitmap = icon;
					res.getAsyncIconBitmap(new BitmapCallback() {

						@Override
						public void onBitmapLoaded(Bitmap icon) {
							if (icon != null && holderRef.icon.getTag() == res) {

								if (res.isCircle()) {
									Bitmap bitmap = makeCircle(icon);
									if (bitmap != null && !bitmap.isRecycled()) {
										// makeCircle may already have recycled icon after resizing
										// it, hence the isRecycled check before recycling.
										if (icon != null && !icon.isRecycled()) {
											icon.recycle();
										}
										icon = bitmap;
									}
								}
								holderRef.icon.setImageBitmap(icon);
								holderRef.iconBitmap = icon;
							}
						}
					});
				} else {
					// Same circle handling as the async path, applied to the synchronous icon.
					if (res.isCircle()) {
						Bitmap circleBitmap = makeCircle(icon);
						if (circleBitmap != null && !circleBitmap.isRecycled()) {
							if (icon != null && !icon.isRecycled()) {
								icon.recycle();
							}
							icon = circleBitmap;
						}
					}
					holderView.icon.setImageBitmap(icon);
					// Recorded so that the next rebind of this cell recycles it.
					holderView.iconBitmap = icon;
				}
			}
			// Repeated for both paths, so a reused cell gets the alpha for the new item's
			// availability.
			if (availible) {
				fadeView(holderView.downloadIcon, 0.0f);
				fadeView(holderView.backgroundImage, 0.0f);
			} else {
				fadeView(holderView.downloadIcon, 0.5f);
				fadeView(holderView.backgroundImage, 0.2f);
			}

			// The entry is overwritten on each bind, and a reused view leaves its old position, so
			// a position maps only to the view that shows its item.
			viewCache.values().remove(reuseableView);
			viewCache.put(position, reuseableView);

			return reuseableView;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return reuseableView;

	}

	/**
	 * Shows the spinner and hides the download icon; the background is made VISIBLE but drawn at
	 * alpha 0.
	 */
	public void showDownloading(int position) {
		View view = viewCache.get(position);
		if (view != null) {
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.progressBar.setVisibility(View.VISIBLE);
			ImageView downloadIcon = holder.downloadIcon;
			if (downloadIcon != null) {
				downloadIcon.setVisibility(View.INVISIBLE);
				holder.backgroundImage.setVisibility(View.VISIBLE);

				fadeView(downloadIcon, 0.0f);
				fadeView(holder.backgroundImage, 0.0f);
			}
		}
	}


}

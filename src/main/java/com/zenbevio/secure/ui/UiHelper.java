/*
 * Static helpers for building a themed payment UI in code. Colors, texts and sizes are looked up
 * first in a CustomConfig.properties asset and otherwise in the DefaultResources tables. PNG
 * assets are decoded into bitmaps and drawables, and these values are combined into
 * state-dependent colors and backgrounds. The properties are loaded once into a shared static
 * field by getConfig, which each value getter calls, so the first Context passed decides where
 * they come from. The class also masks card numbers, phones and names for display, merges bank
 * card data with the payment model's user, and shows, hides or styles dialogs while swallowing
 * their exceptions.
 */
package com.zenbevio.secure.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenbevio.secure.res.DefaultResources;
import com.zenbevio.secure.model.BankCard;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Properties;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class UiHelper {

	/**
	 * Returns the last four characters, e.g. "1234567" gives "4567"; blank input (including the
	 * text "null") and strings of four or fewer characters come back unchanged.
	 */
	public static String lastFour(String str) {
		if (isBlank(str) || str.length() <=4) {
			return str;
		}

		return str.substring(str.length()-4, str.length());
	}


	/**
	 * Lazily filled by getConfig and kept for the life of the class; every config-backed getter
	 * reads from it.
	 */
	private static Properties mConfig;
    /**
     * A config entry wins and is parsed as a decimal integer; otherwise the integer from the
     * default dimension table is used as is, without any dp conversion.
     */
    public static int getIntValue(Context context, String key) {
        if (getConfig(context).get(key) != null) {
        	return Integer.valueOf(getConfig(context).get(key).toString());
        }

        return ((Integer) DefaultResources.Dimens.getInstance().values.get(key)).intValue();
    }

    /**
     * Values on both paths must be strings Color.parseColor accepts, such as "#RRGGBB" or
     * "#AARRGGBB".
     */
    public static int getColor(Context context, String key) {
    	if (getConfig(context).get(key) != null) {
            return Color.parseColor((String) getConfig(context).get(key));
        }
        return Color.parseColor((String) DefaultResources.Colors.getInstance().values.get(key));
    }

    /**
     * Properties.load(InputStream) reads the file as ISO-8859-1, so non-Latin text stored as UTF-8
     * arrives as mojibake; re-encoding to the raw bytes and decoding as UTF-8 restores it. If that
     * fails, the default string table is used.
     */
    public static String getText(Context context, String key) {
    	if (getConfig(context).get(key) != null) {
    		String value = (String) getConfig(context).get(key);
        	try {
        		return new String(value.getBytes("ISO-8859-1"),"utf-8");
        	} catch (UnsupportedEncodingException e) {
        		e.printStackTrace();
        	}
        }
    	return (String) DefaultResources.Strings.getInstance().values.get(key);
    }


    /**
     * Unlike getIntValue, the result is in pixels: a config value is parsed as float dp, e.g.
     * "6.7" at density 2 gives 13, and the default integer is scaled the same way.
     */
    public static int getDimensionPx(Context context, String key) {
    	if (getConfig(context).get(key) != null) {
            return dpToPx(context, Float.parseFloat(getConfig(context).get(key).toString()));
        }
    	return dpToPx(context, ((Integer) DefaultResources.Dimens.getInstance().values.get(key)).intValue());
    }



	/**
	 * Synchronized so concurrent first calls load the asset only once. If opening or reading it
	 * fails, the empty Properties object stays cached, no retry happens, and every later lookup
	 * falls back to the defaults.
	 */
	public static synchronized Properties getConfig(Context c) {
		if (mConfig == null) {
			mConfig = new Properties();
			InputStream is = null;
			try {
				is = c.getAssets().open("CustomConfig.properties");
				mConfig.load(is);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return mConfig;
	}


	/**
	 * Decodes the asset "<name>.png"; if the asset cannot be opened, the exception is printed and
	 * null is returned.
	 */
	public static Bitmap loadBitmap(Context context, String drawableName) {
		AssetManager assets = context.getResources().getAssets();
		Bitmap bitmap = null;
		try {
			InputStream is = assets.open(drawableName + ".png");

			BitmapFactory.Options options = new BitmapFactory.Options();
			TypedValue value = new TypedValue();
			// Marking the source as high density (240 dpi) makes decodeResourceStream scale to the
			// device: a 100 px image becomes 200 px on a 480 dpi screen and about 67 px on a 160
			// dpi one.
			value.density = DisplayMetrics.DENSITY_HIGH;
			bitmap = BitmapFactory.decodeResourceStream(context.getResources(), value, is, null, options);

			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Builds a drawable from "<name>.png" with the same high-density scaling as loadBitmap; it
	 * returns null when the asset is missing.
	 */
	@SuppressLint({ "NewApi", "InlinedApi" })
	public static Drawable loadDrawable(Context context, String drawableName) {
		AssetManager assets = context.getResources().getAssets();
		Drawable drawable = null;
		try {
			InputStream is = assets.open(drawableName + ".png");


			BitmapFactory.Options options = new BitmapFactory.Options();
			TypedValue value = new TypedValue();

			value.density = DisplayMetrics.DENSITY_HIGH;

			//解决HTC部分机型需要单独处理
			if ("HTC".equals(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				// On this one manufacturer below API level 11, the stream is decoded without the
				// density hint, so the bitmap is not rescaled.
				drawable = new BitmapDrawable(context.getResources(),BitmapFactory.decodeStream(is, null, options));
			} else {
				drawable = Drawable.createFromResourceStream(context.getResources(), value, is, null, options);
			}

			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return drawable;
	}



    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 6.7 dp at
        // density 1.5 is 10.05 + 0.5, giving 10.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The fifth slot, window-focused, is the only one using the disable color. A disabled view in
     * a focused window matches it, while a disabled view in an unfocused window falls through to
     * the empty catch-all and gets the normal color.
     */
    public static ColorStateList buildButtonTextColors(Context context) {
        return buildColorStateList(getColor(context, "ll_button_text_normal"),
        		getColor(context, "ll_button_text_normal"),
        		getColor(context, "ll_button_text_normal"),
        		getColor(context, "ll_button_text_normal"),
        		getColor(context, "ll_button_text_disable"),
        		getColor(context, "ll_button_text_normal"));
    }

    /**
     * ColorStateList uses the first state set that the view's current states satisfy, so order
     * matters and the empty set in the last slot must stay last as the fallback. For example, an
     * enabled, unpressed view skips slots 0 and 1 unless focused and matches slot 2.
     */
    public static ColorStateList buildColorStateList(int pressed, int focused,
                                                     int unpressed, int unfocused, int disable_enable, int disable) {
        int[] colors = new int[] { pressed, focused, unpressed, unfocused,
                disable_enable, disable };
        int[][] states = new int[6][2];
        states[0] = new int[] { android.R.attr.state_pressed,
                android.R.attr.state_enabled };
        states[1] = new int[] { android.R.attr.state_enabled,
                android.R.attr.state_focused };
        states[2] = new int[] { android.R.attr.state_enabled };
        states[3] = new int[] { android.R.attr.state_focused };
        states[4] = new int[] { android.R.attr.state_window_focused };
        states[5] = new int[] {};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    /**
     * A checked view gets the first color; any other state matches the empty set and gets the
     * second.
     */
    public static ColorStateList buildCheckedColorStateList(int pressed, int unpressed) {
        int[] colors = new int[] { pressed, unpressed };
        int[][] states = new int[2][2];
        states[0] = new int[] { android.R.attr.state_checked };
        states[1] = new int[] {};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    /**
     * Returns a new BankCard and leaves the input untouched; null is returned if either argument
     * is null.
     */
    public static BankCard fillBankCard(BankCard card, com.zenbevio.secure.model.PayModel pmodel) {
    	if (card == null || pmodel == null) {
			return null;
		}

    	BankCard model = new BankCard();
    	model.bankName = card.bankName;
    	model.bankCode = card.bankCode;
    	model.cardNo = card.cardNo;
    	model.agreementNo = card.agreementNo;
    	model.bindMobile = card.bindMobile;
    	model.cardType = card.cardType;
    	// A missing or masked ID number (containing "*") on the card is replaced by the user's
    	// unmasked one when available; otherwise the copy's idNo is left at its default.
    	if (isBlank(card.idNo) || card.idNo.indexOf("*") >= 0) {
			if (pmodel.getUser() != null && pmodel.getUser().idNo.indexOf("*") < 0) {
				model.idNo = pmodel.getUser().idNo;
			}
		} else {
			model.idNo = card.idNo;
		}
    	// The account name comes only from the payment model's user, never from the card.
    	if (pmodel.getUser() != null && StringUtil.isValid(pmodel.getUser().acctName)) {
    		model.acctName = pmodel.getUser().acctName;
		}

    	return model;
	}

    /**
     * True for three specific manufacturer names, or on any device at API level 19 or higher
     * whatever its maker.
     */
    public static boolean isSpecialVendor() {
       return "Meizu".equals(Build.MANUFACTURER)
               || "LENOVO".equals(Build.MANUFACTURER)
               || "Xiaomi".equals(Build.MANUFACTURER)
               || Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

	/**
	 * Treats the literal text "null", in any letter case, as blank, as well as null and empty
	 * strings.
	 */
	public static boolean isBlank(String str) {
		return (str == null || str.length() == 0 || str.equalsIgnoreCase("NULL"));
	}

	public static String maskName(String realname) {
		if (isBlank(realname)) {
			return "";
		} else if (realname.length() < 1) {
			return "";
		}
		// Trims first, then replaces only the first character: "abc" gives "*bc", and a single
		// character gives just "*".
		return "*" + realname.trim().substring(1);
	}

	/**
	 * Numbers of 11 or more characters keep the first three and everything from index 7, so
	 * "12345678901" becomes "123****8901"; shorter ones are returned unmasked.
	 */
	public static String maskPhone(String phone) {
		String str;
		if (phone.length() >= 11) {
			str = phone.substring(0, 3) + "****" + phone.substring(7);
		} else {
			str = phone;
		}
		return str;
	}

	/**
	 * The output always shows the first and last characters around sixteen stars, whatever the
	 * input length: "ab" gives "a****************b".
	 */
	public static String maskMiddle(String value) {
		if (isBlank(value)) {
			return "";
		}

		return value.subSequence(0, 1) + "****************" + value.substring(value.length() -1);
	}

	public static String maskBankCard(String bankCard) {
    	if (isBlank(bankCard)) {
			return "";
		}

        // 卡号格式 前6后4
        StringBuffer sb = new StringBuffer();
        // Keeps six leading and four trailing digits with one star per hidden digit, so a 16-digit
        // number shows 6 stars. Numbers of 10 or fewer characters produce an empty string.
        if (bankCard.length() > 10) {
            sb.append(bankCard.subSequence(0, 6));
            for (int i = 0; i < (bankCard.length() - 10); i++) {
                sb.append("*");
            }
            sb.append(bankCard.subSequence(bankCard.length() - 4, bankCard.length()));
        }
        return sb.toString();
    }
    /**
     * Shows the toast in the middle of the screen rather than at the default position.
     */
    public static void showToast(Context ctx, CharSequence resId, int duration) {
    	Toast toast = Toast.makeText(ctx, resId, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


	/**
	 * 获取支持屏幕
	 * */
	public static int getScreenDimen(Context context, int key){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Counts as a tablet when the current width exceeds 600 dp, e.g. 1920 px at density 3 is
		// 640 dp. Width follows orientation, and landscape uses the same table for both device
		// classes.
		if (dm.widthPixels / dm.density > 600){
			return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
						DefaultResources.TabletPortraitSizes.getInstance().sizes.get(key) : DefaultResources.LandscapeSizes.getInstance().sizes.get(key);
		} else {
			return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
						DefaultResources.PhonePortraitSizes.getInstance().sizes.get(key) : DefaultResources.LandscapeSizes.getInstance().sizes.get(key);
		}
	}

	/**
	 * Ignores orientation and always reads the portrait tables, then converts the stored dp value
	 * to pixels.
	 */
	public static int getScreenDimenPx(Context context, int key) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (dm.widthPixels / dm.density > 600){
			return dpToPx(context, DefaultResources.TabletPortraitSizes.getInstance().sizes.get(key));
		} else {
			return dpToPx(context, DefaultResources.PhonePortraitSizes.getInstance().sizes.get(key));
		}
	}

	/**
	 * Returns the length of the longest string, or 0 for a null or empty list.
	 */
	public static int maxLength(List<String> content) {
		int maxLength = 0;
		if (content != null) {
			for (String str : content) {
				maxLength = str.length() > maxLength ? str.length() : maxLength;
			}
		}
		return maxLength;
	}

	// 根据编号创建对应的背景或状态图，未知编号返回 null
	public static Drawable createStateDrawable(Context context, int which) {
		// Each call builds new drawable objects. Icon cases depend on loadDrawable and may hold
		// null entries if an asset is missing.
		Drawable layerDrawable = null;
		GradientDrawable inputStroke = null;
		StateListDrawable switchBackground = null;
		switch (which) {
		case 300100:
			inputStroke = new GradientDrawable();
			inputStroke.setShape(GradientDrawable.RECTANGLE);
			inputStroke.setStroke(1, Color.parseColor("#d7d7d7"));
			inputStroke.setColor(Color.parseColor("#ffffff"));
			layerDrawable = inputStroke;
			break;
		case 300101:
			inputStroke = new GradientDrawable();
			inputStroke.setShape(GradientDrawable.RECTANGLE);
			inputStroke.setStroke(2, getColor(context, "ll_edittext_stroke"));
			inputStroke.setColor(Color.parseColor("#ffffff"));
			layerDrawable = inputStroke;
			break;
		case 300102:
			switchBackground = new StateListDrawable();
			// Recursing gives the normal and focused states their own new instances of the 1 px
			// and 2 px stroke boxes.
			Drawable enableDrawable = createStateDrawable(context, 300100);
			Drawable focusedDrawable = createStateDrawable(context, 300101);

			switchBackground.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focusedDrawable);
			switchBackground.addState(new int[] { android.R.attr.state_enabled }, enableDrawable);
			switchBackground.addState(new int[] { android.R.attr.state_focused }, focusedDrawable);
			switchBackground.addState(new int[] {}, enableDrawable);
			layerDrawable = switchBackground;
			break;
		case 300103:
			switchBackground = new StateListDrawable();

			GradientDrawable normalDrawable = new GradientDrawable();
			normalDrawable.setShape(GradientDrawable.RECTANGLE);
			normalDrawable.setColor(getColor(context, "ll_button_normal"));

			GradientDrawable pressedDrawable = new GradientDrawable();
			pressedDrawable.setShape(GradientDrawable.RECTANGLE);
			pressedDrawable.setColor(getColor(context, "ll_button_bright"));

			// Because the plain enabled entry comes first, every enabled view matches it, pressed
			// or not, and shows the bright color; only disabled views reach the normal color.
			switchBackground.addState(new int[] { android.R.attr.state_enabled }, pressedDrawable);
			switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressedDrawable);
			switchBackground.addState(new int[] {}, normalDrawable);
			layerDrawable = switchBackground;
			break;
		case 300115:
			switchBackground = new StateListDrawable();

			Drawable clearActionNormalIcon = loadDrawable(context, "ll_clear_normal");
			Drawable clearActionPressedIcon = loadDrawable(context, "ll_clear_pressed");

			switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, clearActionPressedIcon);
			switchBackground.addState(new int[] {}, clearActionNormalIcon);
			layerDrawable = switchBackground;
			break;
		case 300114:
			switchBackground = new StateListDrawable();

			Drawable moreIconNormal = loadDrawable(context, "ll_icon_more_normal");
			Drawable moreIconPressed = loadDrawable(context, "ll_icon_more_pressed");

			switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, moreIconPressed);
			switchBackground.addState(new int[] {}, moreIconNormal);
			layerDrawable = switchBackground;
			break;
		case 300106:
			switchBackground = new StateListDrawable();

			GradientDrawable channelDisabled = new GradientDrawable();
			channelDisabled.setShape(GradientDrawable.RECTANGLE);
			channelDisabled.setColor(Color.parseColor("#FFCCCCCC"));

			GradientDrawable channelEnabled = new GradientDrawable();
			channelEnabled.setShape(GradientDrawable.RECTANGLE);
			channelEnabled.setColor(Color.parseColor("#FFFFFF"));

			GradientDrawable channelPressed = new GradientDrawable();
			channelPressed.setShape(GradientDrawable.RECTANGLE);
			channelPressed.setColor(Color.parseColor("#FFeff1f3"));

			switchBackground.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_pressed }, channelPressed);
			switchBackground.addState(new int[] { android.R.attr.state_enabled }, channelEnabled);
			switchBackground.addState(new int[] {}, channelDisabled);
			layerDrawable = switchBackground;
			break;
		case 300107:
			inputStroke = new GradientDrawable();
			inputStroke.setShape(GradientDrawable.RECTANGLE);
			inputStroke.setStroke(1, Color.parseColor("#d7d7d7"));
			inputStroke.setColor(getColor(context, "ll_dialog_bg_color"));
			layerDrawable = inputStroke;
			break;
		case 300116:
			switchBackground = new StateListDrawable();

			Drawable callNormal = loadDrawable(context, "ll_call_normal");
			Drawable callPressed = loadDrawable(context, "ll_call_pressed");

			switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, callPressed);
			switchBackground.addState(new int[] {}, callNormal);
			layerDrawable = switchBackground;
			break;
		case	300117:
			inputStroke = new GradientDrawable();
			inputStroke.setShape(GradientDrawable.RECTANGLE);
			inputStroke.setStroke(2, Color.parseColor("#d7d7d7"));
			inputStroke.setColor(Color.parseColor("#ffffff"));
			layerDrawable = inputStroke;
			break;
		case 300109:
			inputStroke = new GradientDrawable();
			inputStroke.setShape(GradientDrawable.RECTANGLE);
			inputStroke.setStroke(1, Color.parseColor("#d8dee7"));
			inputStroke.setColor(Color.parseColor("#F2F5F7"));
			inputStroke.setCornerRadius(dpToPx(context, 6.7f));
			layerDrawable = inputStroke;
			break;
		case 300118:
			switchBackground = new StateListDrawable();

			Drawable closedNormalDrawable = loadDrawable(context, "ll_closed_normal");
			Drawable closedPressedDrawable = loadDrawable(context, "ll_closed_pressed");

			switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, closedPressedDrawable);
			switchBackground.addState(new int[] {}, closedNormalDrawable);
			layerDrawable = switchBackground;
			break;
		case 300108:
			StateListDrawable selectDrawable = new StateListDrawable();
			GradientDrawable selectedDrawable = new GradientDrawable();
			selectedDrawable.setShape(GradientDrawable.RECTANGLE);
			selectedDrawable.setColor(getColor(context, "ll_bankselect_divider_select"));
			GradientDrawable selectedInnerDrawable = new GradientDrawable();
			selectedInnerDrawable.setShape(GradientDrawable.RECTANGLE);
			selectedInnerDrawable.setColor(Color.parseColor("#FFFFFF"));
			LayerDrawable selectedFinalDrawable = new LayerDrawable(new GradientDrawable[]{selectedDrawable,selectedInnerDrawable});
			// The white inner layer is inset from the bottom in raw pixels, so a strip of the
			// colored layer underneath shows as an underline.
			selectedFinalDrawable.setLayerInset(1, 0,0,0,2);

			GradientDrawable unselectedDrawable = new GradientDrawable();
			unselectedDrawable.setShape(GradientDrawable.RECTANGLE);
			unselectedDrawable.setColor(getColor(context, "ll_bankselect_divider_normal"));
			GradientDrawable unSelectedInnerDrawable = new GradientDrawable();
			unSelectedInnerDrawable.setShape(GradientDrawable.RECTANGLE);
			unSelectedInnerDrawable.setColor(Color.parseColor("#FFFFFF"));
			LayerDrawable unSelectedFinalDrawable = new LayerDrawable(new GradientDrawable[]{unselectedDrawable,unSelectedInnerDrawable});
			unSelectedFinalDrawable.setLayerInset(1,0,0,0,2);
			// This second call replaces the earlier inset, leaving a 1 px underline when unchecked
			// against 2 px when checked.
			unSelectedFinalDrawable.setLayerInset(1,0,0,0,1);
			selectDrawable.addState(new int[]{android.R.attr.state_checked},selectedFinalDrawable);
			selectDrawable.addState(new int[] {}, unSelectedFinalDrawable);
			layerDrawable = selectDrawable;
			break;
		case 300104:
			switchBackground = new StateListDrawable();

			Drawable infoIconNormalDrawable = loadDrawable(context, "ll_info_normal");
			Drawable infoIconPressedDrawable = loadDrawable(context, "ll_info_bright");

			switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, infoIconPressedDrawable);
			switchBackground.addState(new int[] {}, infoIconNormalDrawable);
			layerDrawable = switchBackground;
			break;

			case	300105:
				switchBackground = new StateListDrawable();

				Drawable chooseIconNormalDrawable = loadDrawable(context, "ll_choose_normal");
				Drawable chooseIconPressedDrawable = loadDrawable(context, "ll_choose_pressed");

				switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, chooseIconPressedDrawable);
				switchBackground.addState(new int[] {}, chooseIconNormalDrawable);
				layerDrawable = switchBackground;
				break;
			case	300110:
				switchBackground = new StateListDrawable();

				Drawable plusIconNormalDrawable = loadDrawable(context, "ll_pay_plus_normal");
				Drawable plusIconPressDrawable = loadDrawable(context, "ll_pay_plus_pressed");
				switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, plusIconPressDrawable);
				switchBackground.addState(new int[] {}, plusIconNormalDrawable);
				layerDrawable = switchBackground;
				break;
			case	300111:
				switchBackground = new StateListDrawable();
				Drawable reduceIconNormalDrawable = loadDrawable(context, "ll_pay_reduce_normal");
				Drawable reduceIconPressDrawable = loadDrawable(context, "ll_pay_reduce_pressed");
				switchBackground.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, reduceIconPressDrawable);
				switchBackground.addState(new int[] {}, reduceIconNormalDrawable);
				layerDrawable = switchBackground;
				break;
			case 300112:
				GradientDrawable corners = new GradientDrawable();
				corners.setShape(GradientDrawable.RECTANGLE);
				corners.setStroke(1, Color.parseColor("#d8dee7"));
				corners.setColor(Color.parseColor("#FFFFFFFF"));
				layerDrawable = corners;
				break;
			case 300113:
				GradientDrawable dialog = new GradientDrawable();
				dialog.setShape(GradientDrawable.RECTANGLE);
				dialog.setCornerRadius(dpToPx(context, 12));
				dialog.setColor(Color.parseColor("#78000000"));
				layerDrawable = dialog;
				break;
		// Unknown codes leave the result null, so callers must handle a missing background.
		default:
				break;
		}

		return layerDrawable;
	}


	/**
     * 隐藏对话框，忽略空对象及隐藏时的异常
     */
    public static void hideSafely(Dialog mDialog) {

        // hide keeps the dialog so showSafely can display it again, whereas dismissSafely removes
        // it.
        try {
            if (null != mDialog) {
                mDialog.hide();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 显示对话框，忽略空对象及显示时的异常
     */
    public static void showSafely(Dialog mDialog) {
        try {
            if (null != mDialog) {
                mDialog.show();
            }
        } catch (Exception e) {

        }
    }
    /**
     * 关闭对话框，忽略空对象及关闭时的异常
     */
    public static void dismissSafely(Dialog mDialog) {
        try {
            if (null != mDialog) {
                mDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

	/**
	 * 对话框风格化：去除标题、透明背景、设置遮罩透明度
	 *
	 * @param dialog
	 *            需要风格化的对话框
	 */
	public static void styleDialog(Dialog dialog) {

		// requestWindowFeature must run before the dialog's content is added, so call this before
		// setContentView or show.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A zero-color ColorDrawable is fully transparent, letting the content's own background
		// define the dialog's shape.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Changes the dim amount on the window's attribute object; the other attributes keep their
        // current values.
        lp.dimAmount=0.47f;
	}

}

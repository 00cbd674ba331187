/*
 * Custom title bar made of a status-bar strip and a title row holding left, main and right text
 * views, all inflated from one layout. Construction runs in a fixed order: find the child views,
 * read the styled XML attributes into fields with resource defaults, then push those fields onto
 * the views. Each public setter updates a field and the matching view together, so the fields keep
 * mirroring what is shown. Resource id fields hold -1 when their attribute is absent.
 */
package com.galdatro.passenger.comm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdatro.passenger.R;

public class TitleView extends RelativeLayout
{
	
	//title bar
    private View statusBar;
    /**
     * The LinearLayout params set on it later must match the type of its parent in the inflated
     * layout.
     */
    private RelativeLayout titleBar;
    private int statusBackgroundColor;
    private int titleBackgroundColor;
    /**
     * In pixels as returned by getDimension; truncated to whole pixels when applied.
     */
    private float titleHeight;
    
    //左边标题
    private TextView leftTitleView;
    /**
     * View id for the left text view; only ids above 0 are applied, and -1 means none was given.
     */
    private int leftTitleId;
    private String leftTitleText;
    /**
     * A pixel size from getDimension, not an sp value.
     */
    private float leftTitleTextSize;
    private int leftTitleTextColor;
    /**
     * Drawable resource id, or -1 for none; -1 leaves the layout's own background.
     */
    private int leftTitleBackground;
    /**
     * In pixels; applied as the left padding with the other sides set to 0.
     */
    private float leftTitlePaddingLeft;
    private float leftTitleDrawablePadding;
    /**
     * This and the next three are drawable resource ids, -1 when unset; only values above 0 are
     * loaded.
     */
    private int leftTitleDrawableLeft;
    private int leftTitleDrawableRight;
    private int leftTitleDrawableTop;
    private int leftTitleDrawableBottom;
    
    //主标题
    private TextView mainTitleView;
    private int mainTitleId;
    private String mainTitleText;
    private float mainTitleTextSize;
    private int mainTitleTextColor;
    private int mainTitleBackground;
    private float mainTitleDrawablePadding;
    private int mainTitleDrawableLeft;
    private int mainTitleDrawableRight;
    private int mainTitleDrawableTop;
    private int mainTitleDrawableBottom;
    
    //右边标题
    private TextView rightTitleView;
    private int rightTitleId;
    private String rightTitleText;
    private float rightTitleTextSize;
    private int rightTitleTextColor;
    private int rightTitleBackground;
    private float rightTitlePaddingRight;
    private float rightTitleDrawablePadding;
    private int rightTitleDrawableLeft;
    private int rightTitleDrawableRight;
    private int rightTitleDrawableTop;
    private int rightTitleDrawableBottom;
    
    private TitleClickListener clickListener;
    
    /**
     * With null attrs, every field takes the default passed in loadAttributes.
     */
    public TitleView(Context context)
    {
        this(context, null);
    }
    
    public TitleView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    /**
     * Order matters: loadAttributes and applyInitialState use the views found by inflateViews, and
     * applyInitialState needs the values loaded first.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflateViews();
        loadAttributes(attrs);
        applyInitialState();
    }
    
    /**
     * Copies each loaded field onto its view; the title row height is set through new params,
     * replacing the ones from the layout.
     */
    private void applyInitialState()
    {
        statusBar.setBackgroundColor(statusBackgroundColor);
        
        titleBar.setBackgroundColor(titleBackgroundColor);
        // WRAP_CONTENT is overridden by the explicit height on the next line; for example, a
        // titleHeight of 48.7 px becomes 48.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = (int)titleHeight;
        titleBar.setLayoutParams(params);
        
        
        // Styles are applied before ids, but both work on the view references already held, so the
        // order among these six calls does not affect the result.
        applyLeftTitleStyle();

        applyMainTitleStyle();
        
        applyRightTitleStyle();

        applyLeftTitleId();
        
        applyMainTitleId();

        applyRightTitleId();
    }
    
	private void loadAttributes(AttributeSet attrs)
    {
        // No default style attribute or style resource is passed. The numeric indices below point
        // into this styleable array, and each must match the attribute declared at that position,
        // or a field silently reads another attribute's value.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);
        
        // Fallbacks: text colors default to the primary text color, and both background colors to
        // the title background color.
        int defaultTextColor = ContextCompat.getColor(getContext(), R.color.text_primary);
        int defaultBackGroundColor = ContextCompat.getColor(getContext(), R.color.title_background);
        
        statusBackgroundColor = array.getColor(32, defaultBackGroundColor);
        
        titleBackgroundColor = array.getColor(33, defaultBackGroundColor);
        
        // Falls back to the title_height dimension, in pixels.
        titleHeight = array.getDimension(34, getContext().getResources().getDimension(R.dimen.title_height));

        //左侧标题信息设置
        leftTitleId = array.getResourceId(7, -1);
        
        // Null when absent; applyLeftTitleStyle then leaves the layout's own text.
        leftTitleText = array.getString(10);

        // Both side titles share the title_side_text_size default.
        leftTitleTextSize = array.getDimension(9, getContext().getResources().getDimension(R.dimen.title_side_text_size));
        
        // Text colors are color ints: a color reference or a literal color, else the default.
        leftTitleTextColor = array.getColor(1, defaultTextColor);

        leftTitleBackground = array.getResourceId(0, -1);

        // The left padding and the right title's right padding have separate defaults.
        leftTitlePaddingLeft = array.getDimension(8, getContext().getResources().getDimension(R.dimen.title_left_padding));
        
        leftTitleDrawablePadding = array.getDimension(4, getContext().getResources().getDimension(R.dimen.title_drawable_padding));

        leftTitleDrawableLeft = array.getResourceId(3, -1);

        leftTitleDrawableRight = array.getResourceId(5, -1);

        leftTitleDrawableTop = array.getResourceId(6, -1);
        
        leftTitleDrawableBottom = array.getResourceId(2, -1);

        
        //主标题信息设置
        mainTitleId = array.getResourceId(18, -1);
        
        // Null when absent, like the side titles.
        mainTitleText = array.getString(20);

        // Unlike the side titles, this default is rounded to whole pixels by getDimensionPixelSize
        // before being widened back to float.
        mainTitleTextSize = array.getDimension(19, getContext().getResources().getDimensionPixelSize(R.dimen.title_main_text_size));
        
        mainTitleTextColor = array.getColor(12, defaultTextColor);

        mainTitleBackground = array.getResourceId(11, -1);
        
        mainTitleDrawablePadding = array.getDimension(15, getContext().getResources().getDimension(R.dimen.title_drawable_padding));
        
        mainTitleDrawableLeft = array.getResourceId(14, -1);

        mainTitleDrawableRight = array.getResourceId(16, -1);

        mainTitleDrawableTop = array.getResourceId(17, -1);

        mainTitleDrawableBottom = array.getResourceId(13, -1);


        //右侧标题信息设置
        rightTitleId = array.getResourceId(28, -1);
        
        // Null when absent; the right view then keeps its layout text.
        rightTitleText = array.getString(31);

        rightTitleTextSize = array.getDimension(30, getContext().getResources().getDimension(R.dimen.title_side_text_size));
        
        rightTitleTextColor = array.getColor(22, defaultTextColor);

        rightTitleBackground = array.getResourceId(21, -1);

        // Only the right side padding is configurable for the right title.
        rightTitlePaddingRight = array.getDimension(29, getContext().getResources().getDimension(R.dimen.title_right_padding));
        
        rightTitleDrawablePadding = array.getDimension(25, getContext().getResources().getDimension(R.dimen.title_drawable_padding));

        rightTitleDrawableLeft = array.getResourceId(24, -1);

        rightTitleDrawableRight = array.getResourceId(26, -1);

        rightTitleDrawableTop = array.getResourceId(27, -1);

        rightTitleDrawableBottom = array.getResourceId(23, -1);
        
        // Returns the TypedArray to the system; it must not be read after this point.
        array.recycle();
    }

    private void inflateViews()
    {
        // attachToRoot true adds the layout's views under this RelativeLayout and returns this
        // view, so each lookup below searches the inflated children.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.layout_title_view, this, true);
        statusBar = container.findViewById(R.id.titlebar_statusbar);
        titleBar = container.findViewById(R.id.titlebar_root);
        leftTitleView = container.findViewById(R.id.titlebar_left_text);
        mainTitleView = container.findViewById(R.id.titlebar_title_text);
        rightTitleView = container.findViewById(R.id.titlebar_right_text);
    }

    //左侧标题
    private void applyLeftTitleId()
    {
        // Ids of 0 or less, including the -1 default, keep the id the layout gave the view.
        if(leftTitleId > 0)
        {
            leftTitleView.setId(leftTitleId);
        }
    }
    
    private void applyLeftTitleStyle()
    {
        // Null or empty text keeps whatever text the layout set.
        if(!TextUtils.isEmpty(leftTitleText))
        {
            leftTitleView.setText(leftTitleText);
        }
        
        // setTextSize(float) reads its value as sp and scales it; setting the paint directly
        // afterwards puts back the raw pixel size. Example: 16 px at scaled density 2 becomes 32
        // on the view, then 16 on the paint.
        leftTitleView.setTextSize(leftTitleTextSize);

        TextPaint tp = leftTitleView.getPaint();
        tp.setTextSize(leftTitleTextSize);

        if(leftTitleBackground != -1)
        {
            Drawable drawableBottom = getContext().getResources().getDrawable(leftTitleBackground);
            if(drawableBottom != null)
            {
                leftTitleView.setBackgroundDrawable(drawableBottom);
            }
            else
            {
                leftTitleView.setBackgroundColor(leftTitleBackground);
            }
        }
        
        leftTitleView.setTextColor(leftTitleTextColor);

        // Replaces all padding: only the left side keeps a value, while top, right and bottom
        // become 0.
        leftTitleView.setPadding((int)leftTitlePaddingLeft, 0, 0, 0);
        
        leftTitleView.setCompoundDrawablePadding((int)leftTitleDrawablePadding);
        
        // Each side drawable is loaded only for ids above 0; null sides draw nothing, and
        // intrinsic bounds size each drawable from its own dimensions.
        Drawable drawableLeft = leftTitleDrawableLeft > 0 ? getContext().getResources().getDrawable(leftTitleDrawableLeft) : null;

        Drawable drawableTop = leftTitleDrawableTop > 0 ? getContext().getResources().getDrawable(leftTitleDrawableTop) : null;

        Drawable drawableRight = leftTitleDrawableRight > 0 ? getContext().getResources().getDrawable(leftTitleDrawableRight) : null;

        Drawable drawableBottom = leftTitleDrawableBottom > 0 ? getContext().getResources().getDrawable(leftTitleDrawableBottom) : null;

        leftTitleView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
    
    //主标题
    private void applyMainTitleId()
    {
        // Same rule as the left title: only ids above 0 replace the layout id.
        if(mainTitleId > 0)
        {
            mainTitleView.setId(mainTitleId);
        }
    }
    
    private void applyMainTitleStyle()
    {
        if(!TextUtils.isEmpty(mainTitleText))
        {
            mainTitleView.setText(mainTitleText);
        }

        // Same sp-then-pixel sizing as the left title.
        mainTitleView.setTextSize(mainTitleTextSize);

        TextPaint tp = mainTitleView.getPaint();
        tp.setTextSize(mainTitleTextSize);

        if(mainTitleBackground != -1)
        {
            Drawable drawableBottom = getContext().getResources().getDrawable(mainTitleBackground);
            if(drawableBottom != null)
            {
                mainTitleView.setBackgroundDrawable(drawableBottom);
            }
            else
            {
                mainTitleView.setBackgroundColor(mainTitleBackground);
            }
        }
        mainTitleView.setTextColor(mainTitleTextColor);

        // No padding is set here, so the main title keeps the padding from its layout.
        mainTitleView.setCompoundDrawablePadding((int)mainTitleDrawablePadding);
        
        // Same loading rule as the left title: only ids above 0 give a drawable.
        Drawable drawableLeft = mainTitleDrawableLeft > 0 ? getContext().getResources().getDrawable(mainTitleDrawableLeft) : null;

        Drawable drawableTop = mainTitleDrawableTop > 0 ? getContext().getResources().getDrawable(mainTitleDrawableTop) : null;

        Drawable drawableRight = mainTitleDrawableRight > 0 ? getContext().getResources().getDrawable(mainTitleDrawableRight) : null;

        Drawable drawableBottom = mainTitleDrawableBottom > 0 ? getContext().getResources().getDrawable(mainTitleDrawableBottom) : null;

        mainTitleView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }
    
    //右侧标题
    private void applyRightTitleId()
    {
        // Only ids above 0 replace the layout id.
        if(rightTitleId > 0)
        {
            rightTitleView.setId(rightTitleId);
        }
    }
    
    private void applyRightTitleStyle()
    {
        if(!TextUtils.isEmpty(rightTitleText))
        {
            rightTitleView.setText(rightTitleText);
        }

        // Same sp-then-pixel sizing as the other two titles.
        rightTitleView.setTextSize(rightTitleTextSize);

        TextPaint tp = rightTitleView.getPaint();
        tp.setTextSize(rightTitleTextSize);

        // Only the right side keeps a value; the other three sides become 0.
        rightTitleView.setPadding(0, 0, (int)rightTitlePaddingRight, 0);

        if(rightTitleBackground != -1)
        {
            Drawable drawableBottom = getContext().getResources().getDrawable(rightTitleBackground);
            if(drawableBottom != null)
            {
                rightTitleView.setBackgroundDrawable(drawableBottom);
            }
            else
            {
                rightTitleView.setBackgroundColor(rightTitleBackground);
            }
        }
        
        rightTitleView.setTextColor(rightTitleTextColor);
        
        rightTitleView.setCompoundDrawablePadding((int)rightTitleDrawablePadding);
        
        // Ids of 0 or less give a null drawable for that side.
        Drawable drawableLeft = rightTitleDrawableLeft > 0 ? getContext().getResources().getDrawable(rightTitleDrawableLeft) : null;

        Drawable drawableTop = rightTitleDrawableTop > 0 ? getContext().getResources().getDrawable(rightTitleDrawableTop) : null;

        Drawable drawableRight = rightTitleDrawableRight > 0 ? getContext().getResources().getDrawable(rightTitleDrawableRight) : null;

        Drawable drawableBottom = rightTitleDrawableBottom > 0 ? getContext().getResources().getDrawable(rightTitleDrawableBottom) : null;

        rightTitleView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    /**
     * Get left title view
     *
     * @return TextView title
     */
    public TextView getLeftTitleView()
    {
        return this.leftTitleView;
    }
    
    /**
     * Get main title view
     *
     * @return TextView title
     */
    public TextView getMainTitleView()
    {
        return this.mainTitleView;
    }

    /**
     * Get right title view
     *
     * @return TextView title
     */
    public TextView getRightTitleView()
    {
        return this.rightTitleView;
    }
    
    /**
     * Set left title background
     *
     * @param resDrawableId drawable resource id, or -1 to clear it
     */
    public void setLeftTitleBackGround(int resDrawableId)
    {
        // The field is updated first so it keeps matching what the view shows.
        leftTitleBackground = resDrawableId;
        if (resDrawableId != -1)
        {
            Drawable drawableRootBackground = getContext().getResources().getDrawable(resDrawableId);
            if (drawableRootBackground != null)
            {
                leftTitleView.setBackgroundDrawable(drawableRootBackground);
            }
            else
            {
                leftTitleView.setBackgroundColor(resDrawableId);
            }
        }
        else
        {
            // Resource 0 removes the current background.
            leftTitleView.setBackgroundResource(0);
        }
    }

    /**
     * Truncated to whole pixels when applied, so 4.9 becomes 4.
     */
    public void setLeftTitleDrawablePadding(float padding)
    {
        leftTitleDrawablePadding = padding;
        leftTitleView.setCompoundDrawablePadding((int)leftTitleDrawablePadding);
    }

    /**
     * Like applyLeftTitleStyle, this sets the top, right and bottom padding to 0.
     */
    public void setLeftTitlePaddingLeft(float paddingLeft)
    {
        leftTitlePaddingLeft = paddingLeft;
        leftTitleView.setPadding((int)leftTitlePaddingLeft, 0, 0, 0);
    }

    public void setLeftTitleTextColor(int color)
    {
        leftTitleTextColor = color;
        leftTitleView.setTextColor(leftTitleTextColor);
    }

    /**
     * Null or empty content clears the view's text, unlike construction, where empty text keeps
     * the layout's text.
     */
    public void setLeftTitleTextContent(String content)
    {
        leftTitleText = content;
        if (!TextUtils.isEmpty(leftTitleText))
            leftTitleView.setText(leftTitleText);
        else
            leftTitleView.setText("");
    }

    /**
     * Same double sizing as at construction: the view scales the value as sp, then the paint is
     * set back to the raw value.
     */
    public void setLeftTitleTextSize(float textSize)
    {
        leftTitleTextSize = textSize;
        leftTitleView.setTextSize(leftTitleTextSize);
        TextPaint paint = leftTitleView.getPaint();
        paint.setTextSize(leftTitleTextSize);
    }

    /**
     * Same behavior as setLeftTitleBackGround, applied to the main title.
     */
    public void setMainTitleBackGround(int resDrawableId)
    {
        mainTitleBackground = resDrawableId;
        if (resDrawableId != -1)
        {
            Drawable drawableRootBackground = getContext().getResources().getDrawable(resDrawableId);
            if (drawableRootBackground != null)
            {
                mainTitleView.setBackgroundDrawable(drawableRootBackground);
            }
            else
            {
                mainTitleView.setBackgroundColor(resDrawableId);
            }
        }
        else
        {
            // Resource 0 removes the main title's background.
            mainTitleView.setBackgroundResource(0);
        }
    }

    public void setMainTitleDrawablePadding(float padding)
    {
        mainTitleDrawablePadding = padding;
        mainTitleView.setCompoundDrawablePadding((int)mainTitleDrawablePadding);
    }

    public void setMainTitleTextColor(int color)
    {
        mainTitleTextColor = color;
        mainTitleView.setTextColor(mainTitleTextColor);
    }

    /**
     * Null or empty content clears the main title text.
     */
    public void setMainTitleTextContent(String content)
    {
        mainTitleText = content;
        if (!TextUtils.isEmpty(mainTitleText))
            mainTitleView.setText(mainTitleText);
        else
            mainTitleView.setText("");
    }

    /**
     * The paint ends at the raw value, after the view's own sp scaling.
     */
    public void setMainTitleTextSize(float textSize)
    {
        mainTitleTextSize = textSize;
        mainTitleView.setTextSize(mainTitleTextSize);
        TextPaint paint = mainTitleView.getPaint();
        paint.setTextSize(mainTitleTextSize);
    }

    /**
     * Same behavior as setLeftTitleBackGround, applied to the right title.
     */
    public void setRightTitleBackGround(int resDrawableId)
    {
        rightTitleBackground = resDrawableId;
        if (resDrawableId != -1)
        {
            Drawable drawableRootBackground = getContext().getResources().getDrawable(resDrawableId);
            if (drawableRootBackground != null)
            {
                rightTitleView.setBackgroundDrawable(drawableRootBackground);
            }
            else
            {
                rightTitleView.setBackgroundColor(resDrawableId);
            }
        }
        else
        {
            rightTitleView.setBackgroundResource(0);
        }
    }

    public void setRightTitleDrawablePadding(float padding)
    {
        rightTitleDrawablePadding = padding;
        rightTitleView.setCompoundDrawablePadding((int)rightTitleDrawablePadding);
    }

    /**
     * Like applyRightTitleStyle, this sets the left, top and bottom padding to 0.
     */
    public void setRightTitlePaddingRight(float paddingRight)
    {
        rightTitlePaddingRight = paddingRight;
        rightTitleView.setPadding(0, 0, (int)rightTitlePaddingRight, 0);
    }

    public void setRightTitleTextColor(int color)
    {
        rightTitleTextColor = color;
        rightTitleView.setTextColor(rightTitleTextColor);
    }

    /**
     * Null or empty content clears the right title text.
     */
    public void setRightTitleTextContent(String content)
    {
        rightTitleText = content;
        if (!TextUtils.isEmpty(rightTitleText))
            rightTitleView.setText(rightTitleText);
        else
            rightTitleView.setText("");
    }

    /**
     * The paint ends at the raw value, after the view's own sp scaling.
     */
    public void setRightTitleTextSize(float textSize)
    {
        rightTitleTextSize = textSize;
        rightTitleView.setTextSize(rightTitleTextSize);
        TextPaint paint = rightTitleView.getPaint();
        paint.setTextSize(rightTitleTextSize);
    }

    /**
     * Set status bar background color
     *
     * @param statusBackgroundColor int Color
     */
    public void setStatusBackgroundColor(int statusBackgroundColor)
    {
        this.statusBackgroundColor = statusBackgroundColor;
        statusBar.setBackgroundColor(statusBackgroundColor);
    }

    /**
     * Set title bar background color
     *
     * @param titleBarBackgroundColor int color
     */
    public void setTitleBackgroundColor(int titleBarBackgroundColor)
    {
        titleBackgroundColor = titleBarBackgroundColor;
        titleBar.setBackgroundColor(titleBarBackgroundColor);
    }

    /**
     * Set title bar height
     *
     * @param titleBarHeight float value
     */
    public void setTitleHeight(float titleBarHeight)
    {
        // New LinearLayout params replace the old ones, so any margins they held are dropped; the
        // height is truncated to whole pixels.
        titleHeight = titleBarHeight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = (int)titleBarHeight;
        titleBar.setLayoutParams(params);
    }
    
    public void setTitleViewOnClickListener(TitleClickListener listener)
    {
        this.clickListener = listener;
    }

    /**
     * Declares no methods.
     */
    public interface TitleClickListener
    {
    }
}

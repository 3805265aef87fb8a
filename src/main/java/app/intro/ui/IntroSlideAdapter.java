package app.intro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * This is the adapter that inflates the introduction slides.
 */
public class IntroSlideAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;

    /**
     * There is one slide per entry, and getCount() reports this length, so valid positions are 0 to 2.
     */
    public int[] imageIds = {R.drawable.img_guide1, R.drawable.img_guide2, R.drawable.img_guide3};

    public IntroSlideAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page object, so an identity check is enough.
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.slide_layout, container, false);
        ImageView imgGuide = view.findViewById(R.id.im_LogoSlide);
        RequestManager req = Glide.with(context);
        // position indexes imageIds directly; 3 or more would throw
        // ArrayIndexOutOfBoundsException.
        Integer resourceId = imageIds[position];
        req.asDrawable().load(resourceId).into(imgGuide);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}

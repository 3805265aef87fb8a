package app.ui;

import app.util.AppHelpers;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

/**
 * Base fragment using Android ViewBinding.
 *
 * Subclasses must provide:
 *   - {@link #createBinding(LayoutInflater, ViewGroup, Bundle)} — inflate and return the binding
 *   - {@link #setupListeners()}
 *   - {@link #setupObservers()}
 *   - {@link #fetchData()} — load initial data
 */
public abstract class BaseBindingFragment<VH extends ViewBinding> extends Fragment {

    /** View Binding for this fragment. */
    public VH binding;

    /** Progress dialog for background operations. */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppHelpers.applySavedLanguage(requireContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // createBinding must return a non-null binding, since getRoot is called on it right away.
        this.binding = this.createBinding(
                inflater, container, savedInstanceState);
        return this.binding.getRoot();
    }

    /**
     * Called when the view is created.
     * Attaches keyboard hiding, creates the progress dialog, fetches data,
     * and registers listeners and observers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view tree is walked only once here. EditTexts added later get no keyboard-hiding
        // listener.
        this.attachKeyboardHide(view);
        // This only builds the dialog and does not show it.
        this.showProgressDialog();

        // Try the data fetch up to three times
        try {
            // fetchData runs at most three times. The first two exceptions are dropped, and only
            // the third one's message is logged.
            this.fetchData();
        } catch (Exception e) {
            try {
                this.fetchData();
            } catch (Exception e2) {
                try {
                    this.fetchData();
                } catch (Exception e3) {
                    this.logError(e3.getMessage());
                }
            }
        }

        // Listeners and observers are registered even if all three fetch attempts failed.
        this.setupListeners();
        this.setupObservers();
    }

    /**
     * Only calls super; subclasses add their own resume work.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflate and return the view binding for this fragment.
     */
    public abstract VH createBinding(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState);

    /**
     * Populate the fragment with data. Called inside a retry loop.
     */
    public abstract void fetchData();

    /**
     * Register click listeners and other UI interactions.
     */
    public abstract void setupListeners();

    /**
     * Register observers.
     */
    public abstract void setupObservers();

    /**
     * Creates the progress dialog for background operations.
     */
    public void showProgressDialog() {
        this.progressDialog = new ProgressDialog(
                this.requireContext(),
                R.style.AppCompatAlertDialogStyle);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Progress...");
        // The dialog cannot be closed with back or by touching outside, so code must dismiss it.
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Logs a debug message with the fragment's class name.
     */
    public void logDebug(String message) {
        // replace is case-sensitive and matches only a lowercase "fragment". For example,
        // HomeFragment gives the tag HomeFragment_Check.
        Log.d(
                this.getClass().getSimpleName()
                        .replace("fragment", "") + "_Check",
                message);
    }

    /**
     * Logs an error message with the fragment's class name.
     */
    public void logError(String message) {
        Log.e(
                this.getClass().getSimpleName() + "_Error",
                message);
    }

    /**
     * Attach the keyboard-hiding touch listener recursively to all EditText views.
     */
    public final void attachKeyboardHide(View view) {
        if (view instanceof EditText) {
            view.setOnTouchListener(new HideKeyboardTouchListener(this));
        }
        // EditText is not a ViewGroup, so each view either gets the listener or is recursed into,
        // never both. The walk is depth-first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                this.attachKeyboardHide(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

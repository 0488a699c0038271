/*
 * Fragment whose onCreateView builds a fresh VocabularyPickerView on the host activity each time
 * it is called, with no layout inflation.
 */
package tabs.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.feedback.VocabularyPickerView;

/** The home tab's page: the word-library view. */
public final class HomePageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new VocabularyPickerView(requireActivity(), false);
    }
}

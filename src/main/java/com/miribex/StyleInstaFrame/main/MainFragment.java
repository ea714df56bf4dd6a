package com.miribex.StyleInstaFrame.main;

import androidx.fragment.app.Fragment;

/**
 * The page MainPagerAdapter gives for positions past its two frame grids; with two pages it is
 * never shown.
 */
public class MainFragment extends Fragment {
}

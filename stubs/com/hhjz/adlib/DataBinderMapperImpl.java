package com.hhjz.adlib;

/** Stand-in for the data-binding mapper of the com.hhjz.adlib library (not served): it maps nothing. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

package com.svkj.basemvvm;

/** Stand-in for the data-binding mapper of the com.svkj.basemvvm library (not served): it maps nothing. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}

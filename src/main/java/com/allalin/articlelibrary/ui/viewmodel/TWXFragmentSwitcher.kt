package com.allalin.articlelibrary.ui.viewmodel

/**
 * What switches the fragments that the fragment view models belong to; the view models only hold
 * it.
 */
interface TWXFragmentSwitcher

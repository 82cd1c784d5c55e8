package cn.cybevel.doctor.Activity.LiveModel.NewFragment

/**
 * File-private, so the same names declared in the sibling fragment file do not clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

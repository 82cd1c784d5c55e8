package cn.cybevel.doctor.Activity.LiveModel.Fragment

/**
 * File-private argument keys, so identical names in other files never clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Detail

/**
 * Argument key constants, private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

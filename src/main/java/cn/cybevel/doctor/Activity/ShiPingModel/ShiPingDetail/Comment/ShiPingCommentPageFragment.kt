package cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.Comment

/**
 * Argument bundle keys; code that reads the arguments back must use these exact strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

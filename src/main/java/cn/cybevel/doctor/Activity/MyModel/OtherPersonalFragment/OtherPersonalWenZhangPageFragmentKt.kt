package cn.cybevel.doctor.Activity.MyModel.OtherPersonalFragment

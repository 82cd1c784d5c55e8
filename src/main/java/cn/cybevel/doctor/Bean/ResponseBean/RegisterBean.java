package cn.cybevel.doctor.Bean.ResponseBean;

/** The register-and-log-in answer: the same as LoginBean's. */
public class RegisterBean extends LoginBean {
}

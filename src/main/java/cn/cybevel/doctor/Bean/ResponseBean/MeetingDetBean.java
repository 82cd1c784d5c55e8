/*
 * Holds the detail response for one meeting. DataBean combines flags for sign-up, reservation and
 * following with a MeetingInfoBean, the current live entry, a list of live entries, a list of
 * documents and a next start time. Every nested type is a read-only holder with no setters, so the
 * whole tree keeps the values it was built with. Callers reach each part by chaining getters from
 * getData, and any link in that chain can be null.
 */
package cn.cybevel.doctor.Bean.ResponseBean;

import java.util.List;

public class MeetingDetBean {
    private boolean isSuccess;
    private String msg;
    private DataBean data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * isSignUp and isReservation are primitive int, so an unset value reads as 0 rather than
         * null. This differs from the boxed Integer fields in sibling beans, and this class gives
         * no meaning to 0 versus other values.
         */
        private int isSignUp;
        private int isReservation;
        /**
         * Primitive boolean read through isIsFocusUser; it reads false when never set.
         */
        private boolean isFocusUser;
        private MeetingInfoBean meetingInfo;
        private OnLiveInfoDTOBean onLiveInfoDTO;
        /**
         * Both lists are returned as is, and each may be null or empty, so iterate only after a
         * null check.
         */
        private List<LiveInfoDTOListBean> liveInfoDTOList;
        private List<MeetingDocumentDTOListBean> meetingDocumentDTOList;
        private NextInfoDTOBean nextInfoDTO;

        public String getId() {
            return id;
        }

        public int getIsSignUp() {
            return isSignUp;
        }

        public int getIsReservation() {
            return isReservation;
        }

        public boolean isIsFocusUser() {
            return isFocusUser;
        }

        public MeetingInfoBean getMeetingInfo() {
            return meetingInfo;
        }

        public OnLiveInfoDTOBean getOnLiveInfoDTO() {
            return onLiveInfoDTO;
        }

        public List<LiveInfoDTOListBean> getLiveInfoDTOList() {
            return liveInfoDTOList;
        }

        public List<MeetingDocumentDTOListBean> getMeetingDocumentDTOList() {
            return meetingDocumentDTOList;
        }

        public NextInfoDTOBean getNextInfoDTO() {
            return nextInfoDTO;
        }

        public static class MeetingInfoBean {
            private String title;
            private String cover;
            /**
             * type is a primitive int, so a missing value reads as 0 and cannot be told apart from
             * a real 0.
             */
            private int type;
            private String userId;
            private String userName;
            private String userAvatar;
            private String sponsorName;
            private String sponsorAvatar;
            private String introduction;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public int getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getSponsorName() {
                return sponsorName;
            }

            public String getSponsorAvatar() {
                return sponsorAvatar;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        public static class OnLiveInfoDTOBean {
            private String id;
            /**
             * liveStatus is an int with no named constants in this class. playLink is a string
             * that may be null even when the entry exists.
             */
            private int liveStatus;
            private String playLink;

            public String getId() {
                return id;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getPlayLink() {
                return playLink;
            }
        }

        public static class LiveInfoDTOListBean {
            private String title;
            private String cover;
            /**
             * Start and stop times and the view count are strings, so any date or number use needs
             * parsing by the caller.
             */
            private String actualStartTime;
            private String actualStopTime;
            private String replayLink;
            private String totalViewNum;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getActualStartTime() {
                return actualStartTime;
            }

            public String getActualStopTime() {
                return actualStopTime;
            }

            public String getReplayLink() {
                return replayLink;
            }

            public String getTotalViewNum() {
                return totalViewNum;
            }
        }

        public static class MeetingDocumentDTOListBean {
            private String name;
            /**
             * size and type are strings, not numbers or enums, so comparisons on them are text
             * comparisons.
             */
            private String size;
            private String type;
            private String fileId;
            private String link;

            public String getName() {
                return name;
            }

            public String getSize() {
                return size;
            }

            public String getType() {
                return type;
            }

            public String getFileId() {
                return fileId;
            }

            public String getLink() {
                return link;
            }
        }

        public static class NextInfoDTOBean {
            /**
             * Start time is kept as a string, and the class does no parsing.
             */
            private String startTime;

            public String getStartTime() {
                return startTime;
            }
        }
    }
}

/*
 * Target of fastjson's second parse in MagDataWrapper, after the encoded data string has been
 * replaced by decoded JSON. It holds a status code, a server time and a list of groups; each group
 * holds conf entries, and each entry wraps one material. Field names follow the server's JSON
 * keys, underscores included, and every getter and setter is a plain field access. Numeric fields
 * are Integer, so a key absent from the JSON stays null, and the parse unboxes some of them.
 */
package com.miribex.photoframe.mag.material.store.mag;

import java.util.List;

public class OnlineJson {

    /**
     * Compared with 200 after unboxing, so a null status throws during the parse.
     */
    private Integer status;
    private Integer server_time;
    /**
     * Groups in server order; the parse iterates this list directly, so a null list throws.
     */
    private List<DataBean> data;

    public Integer getStatus() {
        return status;
    }

    public Integer getServer_time() {
        return server_time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setServer_time(Integer server_time) {
        this.server_time = server_time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group; MagDataWrapper reads only its conf list, flattening every group's entries into
     * one catalogue.
     */
    public static class DataBean {

        private Integer id;
        private String name;
        private String desc;
        private String icon;
        private Integer sort_num;
        /**
         * Each element becomes one MagRes; a null list throws in the parse loop.
         */
        private List<ConfBean> conf;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public Integer getSort_num() {
            return sort_num;
        }

        public List<ConfBean> getConf() {
            return conf;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setSort_num(Integer sort_num) {
            this.sort_num = sort_num;
        }

        public void setConf(List<ConfBean> conf) {
            this.conf = conf;
        }

        /**
         * One catalogue entry: uniqid becomes the resource id and sort_num the sort number; g_id
         * equal to 1 marks it paid, and is_new equal to 1 marks it new.
         */
        public static class ConfBean {

            /**
             * Copied to resId, which getMagResById matches and MagStore puts into the material
             * folder name.
             */
            private String uniqid;
            /**
             * Compared with 1 after unboxing, so a null value throws during the parse.
             */
            private Integer is_new;
            private Integer is_hot;
            private Integer sort_num;
            /**
             * Compared with 1 after unboxing; only 1 sets paid, and a null value throws.
             */
            private Integer g_id;
            private Integer statue;
            private String country_code;
            /**
             * Must be present: the parse calls getMaterial() for six fields and throws on null.
             */
            private MaterialBean material;

            public String getUniqid() {
                return uniqid;
            }

            public Integer getIs_new() {
                return is_new;
            }

            public Integer getIs_hot() {
                return is_hot;
            }

            public Integer getSort_num() {
                return sort_num;
            }

            public Integer getG_id() {
                return g_id;
            }

            public Integer getStatue() {
                return statue;
            }

            public String getCountry_code() {
                return country_code;
            }

            public MaterialBean getMaterial() {
                return material;
            }

            public void setUniqid(String uniqid) {
                this.uniqid = uniqid;
            }

            public void setIs_new(Integer is_new) {
                this.is_new = is_new;
            }

            public void setIs_hot(Integer is_hot) {
                this.is_hot = is_hot;
            }

            public void setSort_num(Integer sort_num) {
                this.sort_num = sort_num;
            }

            public void setG_id(Integer g_id) {
                this.g_id = g_id;
            }

            public void setStatue(Integer statue) {
                this.statue = statue;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public void setMaterial(MaterialBean material) {
                this.material = material;
            }

            /**
             * Package details: name, icon, image, data_zip, desc and data_number are copied into
             * each MagRes.
             */
            public static class MaterialBean {

                private Integer id;
                /**
                 * Becomes the resource name, which MagStore puts before the id in the material
                 * folder name.
                 */
                private String name;
                private String icon;
                private String image;
                /**
                 * Download URL; MagStore uses its last path segment as the zip file name.
                 */
                private String data_zip;
                private String desc;
                private String banner;
                private Integer data_size;
                /**
                 * Stored as text for the photo count, so null becomes "null".
                 */
                private Integer data_number;
                private String icon_ratio;

                public Integer getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public String getImage() {
                    return image;
                }

                public String getData_zip() {
                    return data_zip;
                }

                public String getDesc() {
                    return desc;
                }

                public String getBanner() {
                    return banner;
                }

                public Integer getData_size() {
                    return data_size;
                }

                public Integer getData_number() {
                    return data_number;
                }

                public String getIcon_ratio() {
                    return icon_ratio;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setData_zip(String data_zip) {
                    this.data_zip = data_zip;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setBanner(String banner) {
                    this.banner = banner;
                }

                public void setData_size(Integer data_size) {
                    this.data_size = data_size;
                }

                public void setData_number(Integer data_number) {
                    this.data_number = data_number;
                }

                public void setIcon_ratio(String icon_ratio) {
                    this.icon_ratio = icon_ratio;
                }
            }
        }
    }
}

/*
 * Tells whether two string maps hold the same keys with equal values, counting two null values as
 * equal.
 */
package com.dorradex.xxlc.util;

import java.util.Map;

public class MapCompareUtil {

    /**
     * 判断两个Map对象的存储键值对是否一致
     * @param map1
     * @param map2
     * @return
     */
    public static boolean mapsEqual(Map<String,String> map1,Map<String,String> map2)
    {
        // Equal sizes, plus every key of map1 found in map2, mean the key sets match; {a=1}
        // against {b=1} fails at containsKey. A null map argument throws here.
        if(map1.size()==map2.size()){
            boolean flag=true;
            for(Map.Entry<String,String> entry:map1.entrySet()){
                if(map2.containsKey(entry.getKey())){
                    String v1=entry.getValue();
                    String v2= map2.get(entry.getKey());
                    // A null value matches only another null, so {a=null} against {a=x} returns
                    // false.
                    if(v1!=null&&v2!=null){
                        if(v1.equals(v2)) flag=true;
                        else return false;
                    }
                    else if(v1==null&&v2==null){
                        flag=true;
                    }
                    else return false;
                }
                else return false;
            }
            return flag;
        }
        return false;
    }
}

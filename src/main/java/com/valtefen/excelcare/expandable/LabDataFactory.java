/*
 * Turns a flat list of bill lines into department groups, each with a summed total, for the
 * expandable list.
 */
package com.valtefen.excelcare.expandable;

import com.valtefen.excelcare.pojo.BillHistory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LabDataFactory {

    /**
     * One group per department, in the order departments first appear, titled
     * "<department>@@<total of its amounts>", with one Artist per bill line.
     */
    public static List<MultiCheckGenre> makeMultiCheckGenres(List<BillHistory> billHistories) {
        // LinkedHashMap keeps first-seen order, so lines in departments A, B, A give the groups A
        // then B.
        Map<String, List<Artist>> departments = new LinkedHashMap<>();
        for (BillHistory bill : billHistories) {
            departments.computeIfAbsent(bill.getDepartmentName(), name -> new ArrayList<>())
                    .add(new Artist(bill.getServiceName(), bill.getAmount()));
        }
        List<MultiCheckGenre> genres = new ArrayList<>();
        for (Map.Entry<String, List<Artist>> department : departments.entrySet()) {
            BigDecimal total = BigDecimal.ZERO;
            for (Artist artist : department.getValue()) {
                // BigDecimal keeps the inputs' scale, so 500.00 plus 1500.00 gives 2000.00. An
                // amount that is null or not a number throws here and ends the whole build.
                total = total.add(new BigDecimal(artist.getAmount()));
            }
            // toPlainString avoids exponent form in the title. The last argument, 0, is the same
            // for every group.
            genres.add(new MultiCheckGenre(department.getKey() + "@@" + total.toPlainString(), department.getValue(), 0));
        }
        return genres;
    }
}

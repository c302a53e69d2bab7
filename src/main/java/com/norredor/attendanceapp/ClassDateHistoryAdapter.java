/*
 * Declares a RecyclerView adapter over a list of ClsHistorySetGet entries with a context field.
 * Its holder wraps a row view without looking up any children, binding does nothing, and it
 * reports zero items.
 */
package com.norredor.attendanceapp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ClassDateHistoryAdapter extends RecyclerView.Adapter<ClassDateHistoryAdapter.MyViewHolder> {

    public Context mContext;

    public List<ClsHistorySetGet> clsHistorySetGets;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    /**
     * With a count of zero, a RecyclerView using this adapter shows no rows and never asks it to
     * create or bind one.
     */
    @Override
    public int getItemCount() {
        return 0;
    }
}

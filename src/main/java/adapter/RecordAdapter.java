package adapter;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/** The exercise records list: a section a day, then a section an exercise of that day. */
public final class RecordAdapter extends SectionedRecyclerViewAdapter {
}

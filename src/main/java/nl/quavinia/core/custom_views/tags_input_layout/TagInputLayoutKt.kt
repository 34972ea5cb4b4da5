package nl.quavinia.core.custom_views.tags_input_layout

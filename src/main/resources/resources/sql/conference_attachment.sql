CREATE TABLE conference_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	con_id BIGINT,
	con_sub_id BIGINT,
	con_att_type INT,
	con_att_size VARCHAR(100),
	con_att_format VARCHAR(100),
	con_att_spec VARCHAR(100),
	con_att_height VARCHAR(100),
	con_att_width VARCHAR(100),
	con_att_url VARCHAR(500),
	upload_time DATETIME,
	sort_id INT DEFAULT 0,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;

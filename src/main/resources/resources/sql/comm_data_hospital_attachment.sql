CREATE TABLE comm_data_hospital_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	hospital_id BIGINT,
	hospital_att_type INT,
	hospital_att_size VARCHAR(255),
	hospital_att_format VARCHAR(255),
	hospital_att_spec VARCHAR(255),
	hospital_att_height VARCHAR(255),
	hospital_att_width VARCHAR(255),
	hospital_att_url VARCHAR(500),
	upload_time DATETIME,
	sort_id INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
